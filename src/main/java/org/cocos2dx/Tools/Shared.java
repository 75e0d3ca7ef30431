/*
 * Holds the main activity and preferences in static fields set by InitShared, and provides
 * Calendar helpers in the default time zone for DailyDate and DailyCalendar. getContext returns
 * null until InitShared runs.
 */
package org.cocos2dx.Tools;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;
import java.util.Date;

public class Shared {
	private static Activity mainActivity = null;
	private static SharedPreferences setting = null;

	public static void InitShared(Activity activity, SharedPreferences pref) { 
		mainActivity = activity;
		setting = pref;
	}

	public static Context getContext() {
		return mainActivity;
	}

	public static SharedPreferences getSharedPreferences() {    
		return setting;
	}

	// 得到每月的天数
	public static int getNumDaysInMonth(int year, int month) {
		// Month is 0-based: (2024, 1) is February 2024, giving 29.
		Calendar cal = getCalendarFromDate(year, month, 1);

		return cal.getActualMaximum(Calendar.DAY_OF_MONTH);
	}

	public static Calendar getCalendarFromDate(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);

		return cal;
	}

	public static Calendar getCalendarFromDate(int year, int month, int day) {
		Calendar cal = Calendar.getInstance();
		// clear() zeros the time fields, so the result is midnight of that date rather than
		// keeping the current time.
		cal.clear();
		cal.set(year, month, day);

		return cal;
	}

	public static long getMillisAtTimeTomorrow(int hour, int minute) {
		return getMillisAtTimeNextDay(hour, minute, System.currentTimeMillis());
	}

	public static long getMillisAtTimeNextDay(int targetHour,
			int targetMinute, long currentTimeMillis) {
		try {
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(currentTimeMillis);
			// Adding the day first lets Calendar roll the month and year: 31 March at 22:30 with
			// 9:00 gives 1 April 09:00.
			cal.add(Calendar.DAY_OF_MONTH, 1);
			cal.set(Calendar.HOUR_OF_DAY, targetHour);
			cal.set(Calendar.MINUTE, targetMinute);
			cal.set(Calendar.SECOND, 0);
			cal.set(Calendar.MILLISECOND, 0);

			return cal.getTimeInMillis();
		} catch (Throwable e) {
		}
		
		return System.currentTimeMillis() + 24 * 3600 * 1000;
	}
}
