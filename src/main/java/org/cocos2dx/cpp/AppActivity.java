/*
 * Sets up the Java side of the game when the activity is created. Shared and VGRes are initialised
 * first, then the opening reason is read from the launching intent. After that the daily reminder
 * is re-armed and ProjService is started. Logging is behind a flag that is false here.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import org.cocos2dx.Tools.DailyCalendar;
import org.cocos2dx.Tools.ProjService;
import org.cocos2dx.Tools.Shared;
import org.cocos2dx.Tools.VGRes;

/**
 * The game's main activity. The cocos2d-x engine, its GL view and the native game are not
 * rebuilt here, so this activity holds no GL view and no JNI: it sets up the Java side only.
 */
public class AppActivity extends Activity {
	private static final String TAG = "AppActivity";

	/**
	 * Gates both Log.d calls; because it is false here, a plain AppActivity logs nothing.
	 */
	protected boolean bLogEable = false;

	/** 1 when opened from the daily notification through DailyActivity, else 0. */
	protected int openType = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must run before setNotificationsEnabled, which is given no Context of its own.
		Shared.InitShared(this, getSharedPreferences("AppPreferences", MODE_PRIVATE));
		VGRes.InitResourceHelper(this);
		// A launch without the extra, as from the launcher, gives 0.
		openType = getIntent().getIntExtra("openType", 0);

		// Re-armed on every opening, so the receiver counts days from the last one.
		DailyCalendar.setNotificationsEnabled(true, 20, 0);
		startService(new Intent(this, ProjService.class));

		if (bLogEable) {
			Log.d(TAG, "Shared and VGRes set up for " + getPackageName() + ", openType " + openType);
			Log.d(TAG, "Daily reminder armed for 20:00, ProjService started");
		}
	}
}
