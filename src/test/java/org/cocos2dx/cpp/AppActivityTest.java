/*
 * Starts the game activities as Android would and checks AppActivity's setup. In the first test
 * Shared holds the activity, resources resolve, the reminder alarm targets
 * DailyNotificationReceiver and ProjService is started. The second test follows the notification
 * path: DailyActivity opens AppActivity with openType 1.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import org.cocos2dx.Tools.DailyActivity;
import org.cocos2dx.Tools.DailyNotificationReceiver;
import org.cocos2dx.Tools.ProjService;
import org.cocos2dx.Tools.Shared;
import org.cocos2dx.Tools.VGRes;
import org.cocos2dx.game.RingsActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

	/** The README's start command runs this test: it launches the game as the launcher does. */
	@Test
	public void ringsActivityStartsTheGame() {
		// setup() takes the activity through create, start and resume. The log assertion below
		// needs logging turned on for RingsActivity, unlike a plain AppActivity in the next test.
		RingsActivity activity = Robolectric.buildActivity(RingsActivity.class).setup().get();

		assertSame(activity, Shared.getContext());
		assertTrue(VGRes.getStringId("app_name") != 0);
		assertTrue(ShadowLog.getLogsForTag("AppActivity").get(0).msg.endsWith("openType 0"));
		AlarmManager am = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
		// Reads the intent inside the alarm's PendingIntent to check which receiver it targets.
		Intent alarm = shadowOf(shadowOf(am).getNextScheduledAlarm().operation).getSavedIntent();
		assertEquals(DailyNotificationReceiver.class.getName(), alarm.getComponent().getClassName());
		assertEquals(ProjService.class.getName(),
				shadowOf(activity).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void dailyActivityOpensTheGameWithOpenTypeOne() {
		DailyActivity daily = Robolectric.buildActivity(DailyActivity.class).create().get();
		Intent started = shadowOf(daily).getNextStartedActivity();
		assertEquals(AppActivity.class.getName(), started.getComponent().getClassName());

		// Passes on the intent DailyActivity started, so its openType extra reaches onCreate.
		AppActivity game = Robolectric.buildActivity(AppActivity.class, started).create().get();
		assertEquals(1, game.openType);
		// A plain AppActivity keeps bLogEable false, so nothing is logged under the tag.
		assertTrue(ShadowLog.getLogsForTag("AppActivity").isEmpty());
	}
}
