/*
 * Reads the JSON payload of each incoming push; type 100 triggers a stamp-card refresh broadcast,
 * and when the stored push setting is on, the alert text, link and type are passed to
 * PushDialogActivity.
 */
package com.jalvavia.app.taekwondobusan.ui;

import android.content.Context;
import android.content.Intent;

import com.jalvavia.app.taekwondobusan.AppConfig;
import com.jalvavia.app.taekwondobusan.Logger;
import com.jalvavia.app.taekwondobusan.ui.stamp.StampClientActivity;
import com.parse.ParsePushBroadcastReceiver;

import org.json.JSONObject;

/**
 * Receives the pushes that Parse delivers: a stamp push refreshes an open stamp card, and while
 * push is on every push is shown by PushDialogActivity.
 */
public class PushReceiver extends ParsePushBroadcastReceiver {
	private static final int PUSH_TYPE_UPDATE_STAMP = 100;

	@Override
	protected void onPushReceive(Context context, Intent intent) {
		JSONObject data;
		try {
			// A missing extra makes the JSONObject constructor throw, so the push is dropped.
			data = new JSONObject(intent.getStringExtra(KEY_PUSH_DATA));
		} catch (Exception e) {
			Logger.e(this, "push without data");
			return;
		}
		int type = data.optInt("push_type", 0);
		// Sent whatever the push setting is.
		if (type == PUSH_TYPE_UPDATE_STAMP) {
			context.sendBroadcast(new Intent(StampClientActivity.ACTION_UPDATE_STAMP));
		}
		// AppConfig reads its preferences through this field, which is still null when no activity
		// has run in this process.
		if (AppBaseActivity.context == null) AppBaseActivity.context = context.getApplicationContext();
		if (AppConfig.getInstance().getPushOnOff()) {
			Intent dialog = new Intent(context, PushDialogActivity.class);
			// Needed because a receiver's context is not an Activity.
			dialog.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			dialog.putExtra(PushDialogActivity.PUSH_KEY_URL, data.optString("url", null));
			dialog.putExtra("push_msg", data.optString("alert", null));
			dialog.putExtra("push_type", type);
			context.startActivity(dialog);
		}
	}
}
