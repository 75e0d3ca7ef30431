/*
 * Opened from the daily notification, it starts AppActivity with openType 1 and closes itself.
 */
package org.cocos2dx.Tools;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.cocos2dx.cpp.AppActivity;

// 推送消息跳转
	public class DailyActivity extends Activity {
		   protected void onCreate(Bundle savedInstanceState) {
			   super.onCreate(savedInstanceState);
			    Intent intent = new Intent(DailyActivity.this, AppActivity.class);
			    Bundle bundle=new Bundle();
			    bundle.putInt("openType", 1);
	    		intent.putExtras(bundle);
			    startActivity(intent);
			    // finish() right after startActivity keeps this screen off the back stack.
			    finish();
		   }
	}
