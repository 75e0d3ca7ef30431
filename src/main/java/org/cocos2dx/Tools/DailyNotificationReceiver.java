/*
 * Handles the daily alarm broadcast built by DailyCalendar.getNotificationPendingIntent. It reads
 * the extras and uses the stored timestamp to decide whether today gets a notification. It then
 * posts notification id 1, which opens DailyActivity, and on API 19 and above schedules the same
 * intent again about a day later. The re-arm reuses the received intent, so its timestamp stays on
 * the first scheduling day and the day count grows with each delivery.
 */
package org.cocos2dx.Tools;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

public class DailyNotificationReceiver extends BroadcastReceiver{
	
	@Override
	public void onReceive(Context context, Intent intent) {
		
		try {

			String timestamp = intent.getStringExtra(DailyCalendar.DAILY_NOTIFICATION_EXTRAS_TIMESTAMP);
			String message 	= intent.getStringExtra(DailyCalendar.DAILY_NOTIFICATION_EXTRAS_MESSAGE);
			String appName = intent.getStringExtra(DailyCalendar.DAILY_NOTIFICATION_EXTRAS_APP_NAME);
			int iconId = intent.getIntExtra(DailyCalendar.DAILY_NOTIFICATION_EXTRAS_ICON_ID, 0);
			int iconLargeId = intent.getIntExtra(DailyCalendar.DAILY_NOTIFICATION_EXTRAS_ICON_LARGE_ID, 0);
			
			String pkg	= intent.getStringExtra(DailyCalendar.DAILY_NOTIFICATION_EXTRAS_PACKAGE); 
			
			// A missing or unparsable timestamp gives null, which skips the day checks and always
			// notifies.
			DailyChallengeArchive.DailyDate alarmDate = DailyChallengeArchive.DailyDate.parseFromString(timestamp);
			
			if (alarmDate != null)
			{
				DailyChallengeArchive.DailyDate today = new DailyChallengeArchive.DailyDate();
				
				// Example: with the alarm timestamp on the 1st, the 5th gives 4 and nothing is
				// shown, the 11th gives 10 and notifies, and the 12th gives 11 and cancels.
				int daysDifference = today.getDaysSince(alarmDate);
				
				// Notify only in the first days and once more on day 10;
				// after that the alarm is cancelled
				if (daysDifference > 3 && daysDifference != 10 )
				{
					// Both early returns also skip the re-arm at the end of the try.
					if (daysDifference > 10)
					{
						AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
						// The rebuilt PendingIntent matches the armed one by receiver class and
						// request code 0, so cancel removes it.
						am.cancel(DailyCalendar.getNotificationPendingIntent(context));
						return;
					}
					return;
				}
			}
			
			NotificationManager notificationManager = (NotificationManager)
				context.getSystemService(Context.NOTIFICATION_SERVICE);
			// Tapping the notification opens DailyActivity
			
			Intent resultIntent = new Intent(context, DailyActivity.class);

			resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			resultIntent.putExtra(DailyCalendar.DAILY_NOTIFICATION_LAUNCH_KEY, true);

			// With request code 0 and no flags, an existing matching PendingIntent is reused as
			// is.
			PendingIntent mPendingIntent = PendingIntent.getActivity(context, 0, resultIntent,0);
			Notification.Builder mBuilder = new Notification.Builder(context);

			mBuilder.setContentTitle(appName);
			mBuilder.setContentText(message);
			mBuilder.setSmallIcon(iconId);
			mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), iconLargeId));
			mBuilder.setTicker(message);
			mBuilder.setWhen(System.currentTimeMillis());
			mBuilder.setContentIntent(mPendingIntent);
			mBuilder.setAutoCancel(true);

			Notification notification = null;
			// build() is only available from API 16 on
			if (Build.VERSION.SDK_INT >= 16) notification = mBuilder.build();
			else notification = mBuilder.getNotification();
			notification.defaults = Notification.DEFAULT_ALL;
			
			// Id 1 replaces any earlier daily notification and is the same id DailyCalendar
			// cancels.
			notificationManager.notify(1, notification);

			if (Build.VERSION.SDK_INT >= 19)
			{  
				long firstRun = System.currentTimeMillis() + AlarmManager.INTERVAL_DAY;		
				// Test mode shortens the wait to 10 seconds and the window to 30 seconds.
				int interval = (int) AlarmManager.INTERVAL_FIFTEEN_MINUTES;
				if (DailyCalendar.b_Test)
				{		
					firstRun = System.currentTimeMillis() + 10000;
					interval = 30000;		
				}
				setAlarmTime(context, firstRun , intent, interval);  
			}
			
		} catch (Throwable e) {
		}
	}

	/**
	 * Schedules the given broadcast intent once more (API 19 and above).
	 * 
	 * @param triggerTime
	 *            trigger time of the alarm
	 * @param interval
	 *            length of the delivery window
	 */
	public static void setAlarmTime(Context context, long triggerTime, Intent intent, int interval) {
		AlarmManager am = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);

		// FLAG_CANCEL_CURRENT drops the previous PendingIntent, so the received intent's extras
		// are the ones delivered next time.
		PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent,
				PendingIntent.FLAG_CANCEL_CURRENT);
		if (Build.VERSION.SDK_INT >= 19) {
			// RTC, unlike the first alarm's RTC_WAKEUP, does not wake the device; below API 19
			// nothing is scheduled here.
			am.setWindow(AlarmManager.RTC, triggerTime,
					interval, pi);
		} 
	}

	
	public static void canalAlarm(Context context, Intent intent, String packageName){
		
		AlarmManager am = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);

		PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent,
				PendingIntent.FLAG_CANCEL_CURRENT);
		am.cancel(pi);
	}
}
