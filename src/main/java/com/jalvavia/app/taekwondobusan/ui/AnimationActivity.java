package com.jalvavia.app.taekwondobusan.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.jalvavia.app.taekwondobusan.R;

/**
 * Activity whose screens slide in from the right when opened and out to the right when closed.
 */
public class AnimationActivity extends Activity {
	/** Closes the screen when it gets a message, e.g. sendEmptyMessageDelayed(0, 500). */
	protected Handler mFinishHandler = new Handler() {
		// Any message closes the screen, whatever its what value.
		@Override
		public void handleMessage(Message msg) {
			finish();
		}
	};

	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
		// Must follow the start call directly to apply to that transition.
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		super.startActivityForResult(intent, requestCode);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
	}

	@Override
	public void finish() {
		super.finish();
		// Reverses the opening slide.
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}
}
