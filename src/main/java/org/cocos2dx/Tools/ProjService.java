/*
 * On each start command, this started service reads the saved exit time and exit data from the
 * private AppPreferences file and then returns the default Service result.
 */
package org.cocos2dx.Tools;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

/**
 * 后台服务
 */
public class ProjService extends Service {

    static SharedPreferences mSettings;

    @Override
    public void onCreate() {

    }


    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

         mSettings = getSharedPreferences("AppPreferences", MODE_PRIVATE);
        // The defaults of 0 and an empty string apply before anything was saved, so the time
        // branch is skipped.
        long dwTime = mSettings.getLong("ExitTime", 0);
        String data = mSettings.getString("ExitData", "");
        if(dwTime>0) {
            long curTime = System.currentTimeMillis();
        }

        return super.onStartCommand(intent, flags, startId);
    }
}
