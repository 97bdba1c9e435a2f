/*
 * Tests the coupon list and QR redemption against shared server state. coupons opens the list from
 * the drawer's coupon button and waits until its progress view hides. titles joins the coupon
 * codes in adapter order, or gives "empty" when the empty view shows. relogin logs out through the
 * same button and logs in again through LoginTest.login. For the admin, the coupon button starts a
 * scanner for a result; redeem feeds it a scanned text and returns the dialog message. A
 * redemption changes what the member's list shows afterwards.
 */
package com.jalvavia.app.taekwondobusan.ui.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.jalvavia.app.taekwondobusan.R;
import com.jalvavia.app.taekwondobusan.TestUtil;
import com.jalvavia.app.taekwondobusan.network.AES256Cipher;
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
public class CouponTest {
	private static CouponListActivity coupons(SlidingMenuActivity main) {
		TestUtil.clickDrawerButton(main, TestUtil.COUPON_BUTTON);
		Intent intent = shadowOf(main).getNextStartedActivity();
		CouponListActivity list = Robolectric.buildActivity(CouponListActivity.class, intent).setup().get();
		// The list loads asynchronously, and the progress view going GONE marks the load as done.
		TestUtil.waitFor("the coupons", () -> list.findViewById(R.id.progress).getVisibility() == View.GONE);
		return list;
	}

	private static String titles(CouponListActivity list) {
		ListView coupons = list.findViewById(R.id.coupon_list);
		// The empty view is checked first, so a list that shows it reads "empty" whatever the
		// adapter holds.
		if (list.findViewById(R.id.coupon_empty).getVisibility() == View.VISIBLE) return "empty";
		StringBuilder titles = new StringBuilder();
		for (int i = 0; i < coupons.getAdapter().getCount(); i++) {
			titles.append(((CouponInfo) coupons.getAdapter().getItem(i)).code).append(' ');
		}
		// trim drops the space appended after the last code.
		return titles.toString().trim();
	}

	private static void relogin(SlidingMenuActivity main, String id, String password) {
		// The button toggles, so this click logs out and login's own click on the same button then
		// logs in.
		TestUtil.clickDrawerButton(main, TestUtil.LOGINOUT_BUTTON);
		LoginTest.login(main, id, password);
	}

	@Test
	public void listShowsTheCouponsOfEachFilter() {
		SlidingMenuActivity main = TestUtil.startMainScreen();
		CouponListActivity list = coupons(main);
		assertEquals("WELCOME10 OLDEVENT", titles(list));
		// Without a login, the filter for the member's own coupons is disabled.
		assertFalse(list.findViewById(R.id.btn_mine).isEnabled());

		LoginTest.login(main, "member1", "pass1");
		list = coupons(main);
		assertEquals("WELCOME10 MEMBER5000 OLDEVENT", titles(list));
		list.findViewById(R.id.btn_mine).performClick();
		assertEquals("BIRTHDAY", titles(list));

		relogin(main, "member2", "pass2");
		list = coupons(main);
		ListView all = list.findViewById(R.id.coupon_list);
		// The second item in this member's full list has already been used, so the click shows a
		// toast and the detail panel stays hidden.
		all.performItemClick(null, 1, 0);
		assertEquals("이미 사용된 쿠폰 입니다.", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, list.findViewById(R.id.coupon_detail_layout).getVisibility());
		list.findViewById(R.id.btn_mine).performClick();
		assertEquals("empty", titles(list));
	}

	private static String qrText(ImageView view) throws Exception {
		// The QR bitmap's pixels go through RGBLuminanceSource and HybridBinarizer to
		// QRCodeReader, which throws if no code is found.
		Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
		int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
		bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
		RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
		return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
	}

	private static String redeem(SlidingMenuActivity main, String qrText) {
		TestUtil.clickDrawerButton(main, TestUtil.COUPON_BUTTON);
		ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
		// Reset so that the wait below sees only the dialog this redemption opens.
		ShadowAlertDialog.reset();
		// Hands the main screen a scan result carrying the text in SCAN_RESULT, as the scanner
		// would.
		shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", qrText));
		TestUtil.waitFor("the redeem result", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Dismissed so that the next redemption starts with no dialog showing.
		dialog.dismiss();
		return shadowOf(dialog).getMessage().toString();
	}

	@Test
	public void memberShowsCouponQrAndAdminRedeemsIt() throws Exception {
		SlidingMenuActivity main = TestUtil.startMainScreen();
		LoginTest.login(main, "member1", "pass1");
		CouponListActivity list = coupons(main);
		list.findViewById(R.id.btn_mine).performClick();
		((ListView) list.findViewById(R.id.coupon_list)).performItemClick(null, 0, 0);
		assertEquals(View.VISIBLE, list.findViewById(R.id.coupon_detail_layout).getVisibility());
		assertEquals("20% 할인", ((TextView) list.findViewById(R.id.coupon_detail_amount)).getText().toString());
		assertTrue(((TextView) list.findViewById(R.id.coupon_desc)).getText().toString().endsWith("2026.01.01 ~ 2030.01.01"));
		String qr = qrText(list.findViewById(R.id.coupon_qrcode));
		// The QR holds an AES-encrypted id@code pair; decoding it with the app's cipher gives the
		// coupon 101@BIRTHDAY.
		assertEquals("101@BIRTHDAY", AES256Cipher.AES_Decode(qr, AES256Cipher.AES_KEY));
		list.findViewById(R.id.coupon_detail_btn_exit).performClick();
		assertEquals(View.GONE, list.findViewById(R.id.coupon_detail_layout).getVisibility());

		relogin(main, "admin", "adminpass");
		shadowOf(main.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
		// Redeeming the same QR twice gives two different results, and an old-event code and an
		// unknown code each give their own result string.
		assertEquals(main.getString(R.string.str_coupon_res_1), redeem(main, qr));
		assertEquals(main.getString(R.string.str_coupon_res_2), redeem(main, qr));
		assertEquals(main.getString(R.string.str_coupon_res_3),
				redeem(main, AES256Cipher.AES_Encode("101@OLDEVENT", AES256Cipher.AES_KEY)));
		assertEquals(main.getString(R.string.str_coupon_res_0),
				redeem(main, AES256Cipher.AES_Encode("101@NOSUCHCODE", AES256Cipher.AES_KEY)));

		relogin(main, "member1", "pass1");
		list = coupons(main);
		list.findViewById(R.id.btn_mine).performClick();
		// After the admin's redemption the member's coupon shows status 1.
		assertEquals(1, ((CouponInfo) ((ListView) list.findViewById(R.id.coupon_list)).getAdapter().getItem(0)).status);
	}
}
