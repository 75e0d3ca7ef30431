package org.cocos2dx.Tools;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Schedules the daily broadcast to DailyNotificationReceiver and builds the PendingIntent used
 * both to set and to cancel it.
 */
public class DailyCalendar {

	/**
	 * While true, both this class and the receiver use short test timings instead of one day.
	 */
	public static boolean b_Test = false;
	
	/**
	 * If Shared has no context yet, the call does nothing, because every Throwable below is
	 * swallowed.
	 */
	public static void setNotificationsEnabled(boolean enable,  
			int hour, int minute) {
		try {
			Context mContext = Shared.getContext();

			NotificationManager notificationManager;
			notificationManager  = (NotificationManager) 
					mContext.getSystemService(Context.NOTIFICATION_SERVICE);
			
			// Id 1 is the id the receiver posts its notification under.
			notificationManager.cancel(1);//停止之前所有运行通知  

			AlarmManager am = (AlarmManager) mContext
					.getSystemService(Context.ALARM_SERVICE);
			
			// This is the notification to execute at the appropriate time 推送消息处理入口
			PendingIntent pi =getNotificationPendingIntent(mContext);

			if (enable) {

				// Always tomorrow at hour:minute, even when that time is still ahead today.
				long firstRun = Shared.getMillisAtTimeTomorrow(hour,
						minute);
				long interval = AlarmManager.INTERVAL_DAY;
				
				if (b_Test)
				{		
					// With RTC_WAKEUP this is an absolute wall-clock time that has already passed,
					// so the first alarm is due at once.
					firstRun = 10000;
					interval = 20000;		
				}
				
				// Alarm events are inherently inexact. From API 19 on, the
				// alarm is given a window instead of a repeating schedule.
				if (Build.VERSION.SDK_INT >= 19) {
					// setWindow fires once, within fifteen minutes of firstRun.
					// DailyNotificationReceiver re-arms the alarm after each delivery.
					am.setWindow(AlarmManager.RTC_WAKEUP, firstRun,
							AlarmManager.INTERVAL_FIFTEEN_MINUTES, pi);
				} else {
					am.setRepeating(AlarmManager.RTC_WAKEUP, firstRun,
							interval, pi);
				}

			} else {
				// The notifications are disabled, no need to schedule them at
				// all.
				am.cancel(pi);
			}

		} catch (Throwable e) {
		}
	}
	
	
	/**
	 * Put on the intent that opens DailyActivity when the notification is tapped.
	 */
	public final static String DAILY_NOTIFICATION_LAUNCH_KEY = "DailyNotificationLaunched";

	/**
	 * Returns null only when both attempts fail. The fallback resolves resources through the given
	 * context instead of Shared's.
	 */
	public static PendingIntent getNotificationPendingIntent(Context context) {
		try {
			Intent i = new Intent(context, DailyNotificationReceiver.class);

    		// Today's date when the intent is built; the receiver counts days from it.
    		i.putExtra(DAILY_NOTIFICATION_EXTRAS_TIMESTAMP,
    				new DailyChallengeArchive.DailyDate().toParsableString());
    		i.putExtra(DAILY_NOTIFICATION_EXTRAS_MESSAGE,
    				Shared.getContext().getString(VGRes.getStringId("daily_challenge_notification_message")));
    		i.putExtra(DAILY_NOTIFICATION_EXTRAS_APP_NAME,
    				Shared.getContext().getString(VGRes.getStringId("app_name")));
    		i.putExtra(DAILY_NOTIFICATION_EXTRAS_ICON_ID, VGRes.getDrawableId("ic_stat_notify"));
    		i.putExtra(DAILY_NOTIFICATION_EXTRAS_ICON_LARGE_ID, VGRes.getDrawableId("ic_stat_notify_large"));
    		i.putExtra(DAILY_NOTIFICATION_EXTRAS_PACKAGE,
    				Shared.getContext().getPackageName());
    		
    		// The content of the alarm event
    		// This is the notification to execute at the appropriate time 推送消息处理入口
    		return PendingIntent.getBroadcast(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);

		} catch (Exception e) {
			try {
				Intent i = new Intent(context, DailyNotificationReceiver.class);

				i.putExtra(DAILY_NOTIFICATION_EXTRAS_TIMESTAMP, new DailyChallengeArchive.DailyDate().toParsableString());
				i.putExtra(DAILY_NOTIFICATION_EXTRAS_MESSAGE, context.getString(VGRes.getMyResource(context,"daily_challenge_notification_message", "string")));
				i.putExtra(DAILY_NOTIFICATION_EXTRAS_APP_NAME,context.getString(VGRes.getMyResource(context,"app_name", "string")));
				i.putExtra(DAILY_NOTIFICATION_EXTRAS_ICON_ID,VGRes.getMyResource(context, "ic_stat_notify", "drawable"));
				i.putExtra(DAILY_NOTIFICATION_EXTRAS_ICON_LARGE_ID, VGRes.getMyResource(context, "ic_stat_notify_large", "drawable"));
				i.putExtra(DAILY_NOTIFICATION_EXTRAS_PACKAGE,context.getPackageName());
	    		
	    		// The content of the alarm event
	    		// This is the notification to execute at the appropriate time 推送消息处理入口
	    		return PendingIntent.getBroadcast(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
			} catch (Exception e2) {
				e2.printStackTrace();
			}
			
    		return null;
    		
		}
	}

	/** The daily date timestamp of the time the alarm was set for */
	public static final String DAILY_NOTIFICATION_EXTRAS_TIMESTAMP = "DailyNotificationTimestamp";
	/** The message part */
	public static final String DAILY_NOTIFICATION_EXTRAS_MESSAGE = "DailyNotificationMessage";
	/** The name of applications. */
	public static final String DAILY_NOTIFICATION_EXTRAS_APP_NAME = "DailyNotificationAppName";
	/** The id of the icon drawable to show */
	public static final String DAILY_NOTIFICATION_EXTRAS_ICON_ID = "DailyNotificationIcon";
	/** The id of the large icon drawable to show */
	public static final String DAILY_NOTIFICATION_EXTRAS_ICON_LARGE_ID = "DailyNotificationIconLarge";
	/** The package name of the application */
	public static final String DAILY_NOTIFICATION_EXTRAS_PACKAGE = "DailyNotificationPackage";
	/** The name of the main class to launch */
	public static final String DAILY_NOTIFICATION_EXTRAS_MAIN_CLASS = "DailyNotificationMainClass";
	
}
