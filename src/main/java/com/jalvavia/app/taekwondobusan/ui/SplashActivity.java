/*
 * Splash screen that moves to SlidingMenuActivity after three seconds in the foreground or when
 * skip is tapped. The timer is message 0 on mHandler, posted in onResume and removed in onPause,
 * so paused time does not count and resuming restarts the full 3000 ms.
 */
package com.jalvavia.app.taekwondobusan.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import com.jalvavia.app.taekwondobusan.R;

public class SplashActivity extends Activity {
	private final int SPLASH_DURATION = 3000;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		init();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		mHandler.removeMessages(0);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		mHandler.sendEmptyMessageDelayed(0, SPLASH_DURATION);
	}
	
	private void init() {
		Button btn = (Button)findViewById(R.id.btn_skip);
		btn.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				skip();
			}
		});
	}
	
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			skip();
		}
	};
	
	private void skip() {
		// Clears a pending timer so a skip tap does not also fire the delayed message.
		mHandler.removeMessages(0);
		Intent intent = new Intent(this, SlidingMenuActivity.class);
		startActivity(intent);
		finish();
	}
	
}
