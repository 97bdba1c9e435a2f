/*
 * Tests push handling by broadcasting the Parse push-receive action with a JSON payload, as the
 * push service does, and checking which activity the app's receiver starts. The push helper
 * empties the queue of started activities, sends the broadcast to the app's own package and runs
 * the main looper so the receiver runs. It then returns the started intent, or null if none was
 * started. The first test covers the dialog for types 1 and 0 and the push on/off setting. The
 * second checks that a type-100 push also broadcasts the stamp update action.
 */
package com.jalvavia.app.taekwondobusan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.jalvavia.app.taekwondobusan.AppConfig;
import com.jalvavia.app.taekwondobusan.R;
import com.jalvavia.app.taekwondobusan.TestUtil;
import com.jalvavia.app.taekwondobusan.ui.stamp.StampClientActivity;
import com.parse.ParsePushBroadcastReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

	/** Delivers a push as the Parse push service does and returns the activity it starts, if any. */
	private static Intent push(String json) {
		Application app = RuntimeEnvironment.getApplication();
		// getNextStartedActivity removes each intent it returns, so the empty loop drains earlier
		// starts and the value returned below belongs only to this push.
		while (shadowOf(app).getNextStartedActivity() != null) {
			// forget what was started before
		}
		// setPackage keeps the broadcast to the app's own receivers.
		app.sendBroadcast(new Intent(ParsePushBroadcastReceiver.ACTION_PUSH_RECEIVE)
				.setPackage(app.getPackageName()).putExtra(ParsePushBroadcastReceiver.KEY_PUSH_DATA, json));
		// Receivers run on the main looper, so it must be idled before the started activity is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(app).getNextStartedActivity();
	}

	private static void click(int button) {
		// Idling after the click runs whatever the button's handler posted before the caller
		// asserts.
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void pushShowsDialogWhoseViewButtonOpensTheUrl() {
		ActivityController<SlidingMenuActivity> controller = Robolectric.buildActivity(SlidingMenuActivity.class).setup();
		SlidingMenuActivity main = controller.get();
		// Waits until the main screen has its web view, so the later newIntent has a screen to
		// load the URL into.
		TestUtil.waitFor("the main screen", () -> main.findViewById(R.id.drawer_layout_webview) != null);

		Intent shown = push("{\"alert\":\"정기 심사 일정이 나왔습니다\",\"push_type\":1,\"url\":\"https://sitehost.example/notice/7\"}");
		PushDialogActivity dialog = Robolectric.buildActivity(PushDialogActivity.class, shown).setup().get();
		// For push_type 1 the message is the admin prefix string, a newline, then the alert text.
		assertEquals(main.getString(R.string.str_push_admin) + "\n정기 심사 일정이 나왔습니다",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		click(DialogInterface.BUTTON_POSITIVE);
		Intent open = shadowOf(dialog).getNextStartedActivity();
		assertEquals(SlidingMenuActivity.class.getName(), open.getComponent().getClassName());
		assertTrue(dialog.isFinishing());
		// newIntent delivers the intent to the already running main screen, which loads the push's
		// URL.
		controller.newIntent(open);
		assertEquals("https://sitehost.example/notice/7", TestUtil.lastUrl(main.findViewById(R.id.drawer_layout_webview)));

		// A type-0 push carries no URL; its negative button only closes the dialog and starts
		// nothing.
		dialog = Robolectric.buildActivity(PushDialogActivity.class, push("{\"alert\":\"답글\",\"push_type\":0}")).setup().get();
		click(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(dialog.isFinishing());
		assertNull(shadowOf(dialog).getNextStartedActivity());

		// With pushes switched off, the same broadcast starts no activity at all.
		AppConfig.getInstance().setPushOnOff(false);
		assertNull(push("{\"alert\":\"새 글\",\"push_type\":2}"));
	}

	@Test
	public void stampPushAsksTheStampCardAgain() {
		TestUtil.startMainScreen();
		// A one-element array lets the anonymous receiver count, since it cannot assign a local
		// variable.
		int[] updates = new int[1];
		Context app = RuntimeEnvironment.getApplication();
		// Registered on the application context before the push is sent, so it sees the update
		// broadcast the push handling sends.
		app.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				updates[0]++;
			}
		}, new IntentFilter(StampClientActivity.ACTION_UPDATE_STAMP));
		Intent shown = push("{\"alert\":\"스탬프가 적립되었습니다\",\"push_type\":100}");
		// Exactly one update broadcast is counted, and the started intent still carries push_type
		// 100.
		assertEquals(1, updates[0]);
		assertEquals(100, shown.getIntExtra("push_type", 0));
	}
}
