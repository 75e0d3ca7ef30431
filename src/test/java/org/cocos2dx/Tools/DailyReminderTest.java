/*
 * Drives the daily reminder end to end. DailyCalendar arms an alarm whose broadcast carries a
 * timestamp, message, app name and icon ids. DailyNotificationReceiver posts notification 1 and
 * re-arms about a day later, or stays quiet or stops depending on the days since the timestamp.
 * Each test gets a fresh activity with Shared and VGRes initialised, since DailyCalendar is called
 * without a Context. A helper rewinds the alarm's timestamp to simulate days since the last
 * opening. DailyDate and Shared date arithmetic is checked on its own.
 */
package org.cocos2dx.Tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

import org.cocos2dx.Tools.DailyChallengeArchive.DailyDate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class DailyReminderTest {
	private Activity activity;
	private ShadowAlarmManager alarms;
	private ShadowNotificationManager notifications;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).create().get();
		// Same order as AppActivity.onCreate: Shared and VGRes before any DailyCalendar call.
		Shared.InitShared(activity, activity.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE));
		VGRes.InitResourceHelper(activity);
		alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
		notifications = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE));
	}

	@After
	public void restoreTestMode() {
		// b_Test is static, so it is reset after every test; otherwise the test-mode case would
		// leak into the tests that follow.
		DailyCalendar.b_Test = false;
	}

	/** The broadcast intent as DailyCalendar builds it, with its timestamp set days back. */
	private Intent alarmIntent(int daysBack) {
		// Reuses the intent saved in DailyCalendar's PendingIntent and overwrites its timestamp.
		// For daysBack 5, getDecrementedDay runs five times from today.
		Intent intent = shadowOf(DailyCalendar.getNotificationPendingIntent(activity)).getSavedIntent();
		DailyDate date = new DailyDate();
		for (int i = 0; i < daysBack; i++)
			date = date.getDecrementedDay();
		return intent.putExtra(DailyCalendar.DAILY_NOTIFICATION_EXTRAS_TIMESTAMP, date.toParsableString());
	}

	@Test
	public void enablingArmsTheReminderAndDisablingCancelsIt() {
		DailyCalendar.setNotificationsEnabled(true, 20, 0);

		assertEquals(1, alarms.getScheduledAlarms().size());
		ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		// The trigger is tomorrow at 20:00. The window of at most fifteen minutes rules out an
		// inexact alarm drifting by hours.
		assertEquals(Shared.getMillisAtTimeTomorrow(20, 0), alarm.getTriggerAtMs());
		assertTrue(alarm.getWindowLengthMs() <= AlarmManager.INTERVAL_FIFTEEN_MINUTES);
		Intent intent = shadowOf(alarm.operation).getSavedIntent();
		assertEquals(DailyNotificationReceiver.class.getName(), intent.getComponent().getClassName());
		assertEquals(new DailyDate().toParsableString(),
				intent.getStringExtra(DailyCalendar.DAILY_NOTIFICATION_EXTRAS_TIMESTAMP));
		assertEquals("Your daily challenge is waiting.",
				intent.getStringExtra(DailyCalendar.DAILY_NOTIFICATION_EXTRAS_MESSAGE));
		assertEquals("Rings", intent.getStringExtra(DailyCalendar.DAILY_NOTIFICATION_EXTRAS_APP_NAME));
		assertEquals(VGRes.getDrawableId("ic_stat_notify"),
				intent.getIntExtra(DailyCalendar.DAILY_NOTIFICATION_EXTRAS_ICON_ID, 0));
		assertEquals(VGRes.getDrawableId("ic_stat_notify_large"),
				intent.getIntExtra(DailyCalendar.DAILY_NOTIFICATION_EXTRAS_ICON_LARGE_ID, 0));

		// Disabling must find the same PendingIntent to cancel it, leaving no alarm.
		DailyCalendar.setNotificationsEnabled(false, 20, 0);
		assertTrue(alarms.getScheduledAlarms().isEmpty());
	}

	@Test
	public void receiverShowsTheNotificationAndReArms() {
		// Taken before onReceive; the one-minute delta at the check below covers the time the
		// receiver takes.
		long dayFromNow = System.currentTimeMillis() + AlarmManager.INTERVAL_DAY;
		new DailyNotificationReceiver().onReceive(activity, alarmIntent(0));

		// The receiver posts under id 1, which the quiet cases below also check.
		Notification notification = notifications.getNotification(1);
		assertEquals("Rings", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Your daily challenge is waiting.",
				notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals(DailyActivity.class.getName(),
				shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
		ScheduledAlarm next = alarms.peekNextScheduledAlarm();
		assertEquals(dayFromNow, next.getTriggerAtMs(), 60000);
		assertTrue(next.getWindowLengthMs() <= AlarmManager.INTERVAL_FIFTEEN_MINUTES);
	}

	@Test
	public void receiverShowsTheNotificationWithoutATimestamp() {
		Intent intent = alarmIntent(0);
		// The receiver must still notify when the timestamp extra is missing, so it cannot depend
		// on it.
		intent.removeExtra(DailyCalendar.DAILY_NOTIFICATION_EXTRAS_TIMESTAMP);
		new DailyNotificationReceiver().onReceive(activity, intent);
		assertNotNull(notifications.getNotification(1));
	}

	@Test
	public void receiverStaysQuietAfterDayThreeAndStopsAfterDayTen() {
		// Five days since the timestamp: no notification.
		new DailyNotificationReceiver().onReceive(activity, alarmIntent(5));
		assertNull(notifications.getNotification(1));

		// Re-armed first so that the cancellation after eleven days leaves an observable empty
		// alarm list.
		DailyCalendar.setNotificationsEnabled(true, 20, 0);
		new DailyNotificationReceiver().onReceive(activity, alarmIntent(11));
		assertNull(notifications.getNotification(1));
		assertTrue(alarms.getScheduledAlarms().isEmpty());
	}

	@Test
	public void receiverReArmsLaterInTestMode() {
		DailyCalendar.b_Test = true;
		long now = System.currentTimeMillis();
		// Only checks that the next trigger lies in the future; the test-mode interval is not
		// pinned.
		new DailyNotificationReceiver().onReceive(activity, alarmIntent(0));
		assertTrue(alarms.peekNextScheduledAlarm().getTriggerAtMs() > now);
	}

	@Test
	public void cancellingAnAlarmRemovesIt() {
		Intent intent = alarmIntent(0);
		// Arms and then cancels with the same intent and package, so the PendingIntents match and
		// the list empties.
		DailyNotificationReceiver.setAlarmTime(activity, 10000, intent, 30000);
		DailyNotificationReceiver.canalAlarm(activity, intent, activity.getPackageName());
		assertTrue(alarms.getScheduledAlarms().isEmpty());
	}

	@Test
	public void serviceLoadsTheAppPreferencesAndCannotBeBound() {
		// commit writes synchronously, so ProjService sees 42 when it loads the preferences.
		Shared.getSharedPreferences().edit().putLong("ExitTime", 42).commit();
		ServiceController<ProjService> service = Robolectric.buildService(ProjService.class).create().startCommand(0, 1);
		assertEquals(42, ProjService.mSettings.getLong("ExitTime", 0));
		assertThrows(UnsupportedOperationException.class, () -> service.get().onBind(new Intent()));
	}

	@Test
	public void datesFollowTheCalendar() {
		// Months are zero-based as in Calendar, so (2020, 1, 29) is 29 February 2020. Its parsable
		// string round-trips, but "2020-02-29" does not parse, so the parsable format differs from
		// the server format below.
		DailyDate leapDay = new DailyDate(2020, 1, 29);
		assertTrue(leapDay.isSameDay(DailyDate.parseFromString(leapDay.toParsableString())));
		assertNull(DailyDate.parseFromString("2020-02-29"));
		// The server string shifts the month to one-based: month 0 prints as 01.
		assertEquals("2021-01-05", new DailyDate(2021, 0, 5).toServerParsableString());
		assertEquals("1/5/21", new DailyDate(2021, 0, 5).toString());

		// Rollovers across month end, year end and the leap day, in both directions.
		assertTrue(new DailyDate(2021, 1, 1).isSameDay(new DailyDate(2021, 0, 31).getIncrementedDay()));
		assertTrue(new DailyDate(2021, 0, 1).isSameDay(new DailyDate(2020, 11, 31).getIncrementedDay()));
		assertTrue(leapDay.isSameDay(new DailyDate(2020, 1, 28).getIncrementedDay()));
		assertTrue(leapDay.isSameDay(new DailyDate(2020, 2, 1).getDecrementedDay()));
		assertTrue(new DailyDate(2020, 11, 31).isSameDay(new DailyDate(2021, 0, 1).getDecrementedDay()));
		assertTrue(new DailyDate(2020, 11, 15).isSameDay(new DailyDate(2021, 0, 15).getDecrementedMonth()));
		// 2 March back to 27 February 2021 is 28 Feb, 1 Mar, 2 Mar: 3 days, since 2021 has no 29
		// February.
		assertEquals(3, new DailyDate(2021, 2, 2).getDaysSince(new DailyDate(2021, 1, 27)));

		assertTrue(new DailyDate(2021, 0, 1).compareTo(new DailyDate(2020, 11, 31)) > 0);
		assertTrue(new DailyDate(2021, 0, 30).compareTo(new DailyDate(2021, 1, 1)) < 0);
		assertEquals(0, new DailyDate(2021, 0, 1).compareToIgnoreDay(new DailyDate(2021, 0, 30)));
		// A null date compares as not the same, with no exception.
		assertFalse(leapDay.isSameDay(null));
		assertFalse(leapDay.isSameMonth(null));
		assertTrue(leapDay.isSameMonth(new DailyDate(2020, 1, 1)));

		assertEquals(29, Shared.getNumDaysInMonth(2020, 1));
		Calendar morning = Shared.getCalendarFromDate(2021, 0, 31);
		morning.set(Calendar.HOUR_OF_DAY, 8);
		Calendar next = Shared.getCalendarFromDate(2021, 1, 1);
		next.set(Calendar.HOUR_OF_DAY, 20);
		// 08:00 on 31 January 2021 moves to 20:00 on 1 February, across the month boundary.
		assertEquals(next.getTimeInMillis(), Shared.getMillisAtTimeNextDay(20, 0, morning.getTimeInMillis()));
	}
}
