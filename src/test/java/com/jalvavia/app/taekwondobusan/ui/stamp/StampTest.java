/*
 * Drives the stamp screens from the drawer menu under Robolectric and reaches the backend through
 * the app's RPC classes. Which screen opens depends on who is logged in: a member gets
 * StampClientActivity, the admin gets StampAdminActivity, and nobody gets a toast. The admin
 * screen starts a scanner for a result, and the tests answer that request directly with an
 * encrypted "app|id|user" text. Stamp totals live on the server, so each wait checks that a change
 * made through one path shows up through another.
 */
package com.jalvavia.app.taekwondobusan.ui.stamp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jalvavia.app.taekwondobusan.R;
import com.jalvavia.app.taekwondobusan.TestUtil;
import com.jalvavia.app.taekwondobusan.network.AES256Cipher;
import com.jalvavia.app.taekwondobusan.network.RPCListener;
import com.jalvavia.app.taekwondobusan.network.RPCParser;
import com.jalvavia.app.taekwondobusan.network.protocols.RPC_adjustStamp;
import com.jalvavia.app.taekwondobusan.ui.LoginTest;
import com.jalvavia.app.taekwondobusan.ui.SlidingMenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StampTest {
	private static Intent openStamps(SlidingMenuActivity main) {
		TestUtil.clickDrawerButton(main, TestUtil.STAMP_BUTTON);
		return shadowOf(main).getNextStartedActivity();
	}

	/**
	 * The count arrives asynchronously, so this waits for its text to end with the expected
	 * suffix. The leading space in " 1" keeps a count of 11 from matching.
	 */
	private static StampClientActivity card(SlidingMenuActivity main, String useCount) {
		Intent intent = openStamps(main);
		assertEquals(StampClientActivity.class.getName(), intent.getComponent().getClassName());
		StampClientActivity card = Robolectric.buildActivity(StampClientActivity.class, intent).setup().get();
		TextView count = card.findViewById(R.id.txt_use_count);
		TestUtil.waitFor("the stamp count", () -> count.getText().toString().endsWith(useCount));
		return card;
	}

	/**
	 * Assumes ten buttons with consecutive ids from btn_stamp_0, and consecutive drawables from
	 * stamp_0. An unfilled slot must show its own numbered drawable, not just any drawable other
	 * than the filled one.
	 */
	private static int filledStamps(Activity card) {
		int filled = 0;
		for (int i = 0; i < 10; i++) {
			ImageButton stamp = card.findViewById(R.id.btn_stamp_0 + i);
			int drawn = shadowOf(stamp.getDrawable()).getCreatedFromResId();
			if (drawn == R.drawable.stamp) filled++;
			else assertEquals(R.drawable.stamp_0 + i, drawn);
		}
		return filled;
	}

	@Test
	public void memberCardShowsStampsQrAndRefreshes() {
		SlidingMenuActivity main = TestUtil.startMainScreen();
		openStamps(main);
		// Before login, opening stamps starts nothing and shows str_be_login.
		assertEquals(main.getString(R.string.str_be_login), ShadowToast.getTextOfLatestToast());

		LoginTest.login(main, "member1", "pass1");
		StampClientActivity card = card(main, " 1");
		assertEquals(3, filledStamps(card));

		View layer = card.findViewById(R.id.qr_expand_layout);
		card.findViewById(R.id.stamp_qrcode).performClick();
		assertEquals(View.VISIBLE, layer.getVisibility());
		card.findViewById(R.id.stamp_qrcode_ex).performClick();
		assertEquals(View.GONE, layer.getVisibility());

		// A one-element array lets the anonymous listener set a flag that the wait lambda can
		// read.
		boolean[] adjusted = new boolean[1];
		RPC_adjustStamp rpc = new RPC_adjustStamp(new RPCListener() {
			@Override
			public void onResponse(int type, RPCParser msg) {
				adjusted[0] = true;
			}

			@Override
			public void onFailed(int type, int code, String message) {
			}
		});
		rpc.setData("taekwondobusan", "member1", 101, 10);
		rpc.build();
		rpc.send();
		// The response arrives on another thread, so the test polls for it rather than asserting
		// at once.
		TestUtil.waitFor("the adjustment", () -> adjusted[0]);
		// This broadcast prompts the open card to fetch again. After it the count must end in "
		// 2", while three stamps stay filled.
		card.sendBroadcast(new Intent(StampClientActivity.ACTION_UPDATE_STAMP));
		TestUtil.waitFor("the new count", () -> ((TextView) card.findViewById(R.id.txt_use_count)).getText().toString().endsWith(" 2"));
		assertEquals(3, filledStamps(card));
	}

	private static StampAdminActivity scan(SlidingMenuActivity main, int resultCode, String qrText) {
		Intent intent = openStamps(main);
		assertEquals(StampAdminActivity.class.getName(), intent.getComponent().getClassName());
		StampAdminActivity admin = Robolectric.buildActivity(StampAdminActivity.class, intent).setup().get();
		// The admin screen has already asked for a scan during setup. Replying to that request
		// means no scanner activity ever runs.
		ShadowActivity.IntentForResult scanner = shadowOf(admin).getNextStartedActivityForResult();
		shadowOf(admin).receiveResult(scanner.intent, resultCode, new Intent().putExtra("SCAN_RESULT", qrText));
		return admin;
	}

	private static void click(AlertDialog dialog) {
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs the work the click posted, such as the next dialog, before
		// the test goes on.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void adminAddsStampsToTheScannedMember() throws Exception {
		SlidingMenuActivity main = TestUtil.startMainScreen();
		shadowOf(main.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
		LoginTest.login(main, "admin", "adminpass");

		assertTrue(scan(main, Activity.RESULT_CANCELED, null).isFinishing());
		// A QR whose first field names another app is rejected with str_stamp_err_1.
		scan(main, Activity.RESULT_OK, AES256Cipher.AES_Encode("otherapp|103|member3", AES256Cipher.AES_KEY));
		assertEquals(main.getString(R.string.str_stamp_err_1), ShadowToast.getTextOfLatestToast());

		// member2 starts with 10 stamps. One btn_use click takes the total to 0 and the adjustment
		// to -10.
		StampAdminActivity tenStamps = scan(main, Activity.RESULT_OK,
				AES256Cipher.AES_Encode("taekwondobusan|102|member2", AES256Cipher.AES_KEY));
		TextView tenTotal = tenStamps.findViewById(R.id.stamp_total);
		TestUtil.waitFor("ten stamps", () -> tenTotal.getText().toString().equals("10"));
		tenStamps.findViewById(R.id.btn_use).performClick();
		assertEquals("0", tenTotal.getText().toString());
		assertEquals("-10", ((TextView) tenStamps.findViewById(R.id.stamp_adjust)).getText().toString());

		// member3 starts with 13. Two btn_add clicks give 15 and an adjustment of 2.
		StampAdminActivity admin = scan(main, Activity.RESULT_OK,
				AES256Cipher.AES_Encode("taekwondobusan|103|member3", AES256Cipher.AES_KEY));
		TextView total = admin.findViewById(R.id.stamp_total);
		TestUtil.waitFor("the member's stamps", () -> total.getText().toString().equals("13"));
		admin.findViewById(R.id.btn_add).performClick();
		admin.findViewById(R.id.btn_add).performClick();
		assertEquals("15", total.getText().toString());
		assertEquals("2", ((TextView) admin.findViewById(R.id.stamp_adjust)).getText().toString());
		// Done opens a confirmation dialog, and its positive button sends the change. A second
		// dialog then reports str_stamp_send_ok, and confirming it finishes the screen.
		admin.findViewById(R.id.btn_done).performClick();
		click(ShadowAlertDialog.getLatestAlertDialog());
		TestUtil.waitFor("the result", () -> shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
				.equals(admin.getString(R.string.str_stamp_send_ok)));
		click(ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(admin.isFinishing());

		// Logging back in as member3 reads the saved total of 15, which the card is expected to
		// show as a count ending " 1" with five filled stamps.
		TestUtil.clickDrawerButton(main, TestUtil.LOGINOUT_BUTTON);
		LoginTest.login(main, "member3", "pass3");
		assertEquals(5, filledStamps(card(main, " 1")));
	}
}
