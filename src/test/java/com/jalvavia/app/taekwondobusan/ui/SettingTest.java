/*
 * Tests the settings screen reached from the drawer. openSettings clicks the drawer's settings
 * button through TestUtil and builds SettingActivity from the intent the main screen started.
 * pushIcon reads which drawable resource the push checkbox image was created from. The first test
 * checks that the push toggle flips that icon and that the choice is still there on a newly opened
 * screen. The second checks the help toast and the version dialog, and that the terms and policy
 * buttons open SimpleWebView with the matching title and URL.
 */
package com.jalvavia.app.taekwondobusan.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jalvavia.app.taekwondobusan.R;
import com.jalvavia.app.taekwondobusan.TestUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {
	private static SettingActivity openSettings(SlidingMenuActivity main) {
		TestUtil.clickDrawerButton(main, TestUtil.SETTING_BUTTON);
		// getNextStartedActivity consumes the intent, so each call needs its own click on the
		// drawer button.
		return Robolectric.buildActivity(SettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	private static int pushIcon(SettingActivity settings) {
		// getCreatedFromResId yields the resource id the drawable was loaded from, which can be
		// compared with R.drawable constants.
		return shadowOf(((ImageButton) settings.findViewById(R.id.btn_push_box)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void pushToggleFlipsItsIconAndIsKept() {
		SlidingMenuActivity main = TestUtil.startMainScreen();
		SettingActivity settings = openSettings(main);
		assertEquals(R.drawable.check_b, pushIcon(settings));
		settings.findViewById(R.id.btn_push).performClick();
		assertEquals(R.drawable.check_a, pushIcon(settings));
		// A fresh settings screen must read the stored setting, so the check_a icon there shows
		// the toggle was kept rather than only drawn.
		settings.finish();
		assertEquals(R.drawable.check_a, pushIcon(openSettings(main)));
	}

	private static SimpleWebView openPage(SettingActivity settings, int button) {
		settings.findViewById(button).performClick();
		Intent intent = shadowOf(settings).getNextStartedActivity();
		// Builds the page screen from the intent that the settings button started.
		return Robolectric.buildActivity(SimpleWebView.class, intent).setup().get();
	}

	@Test
	public void helpVersionTermsAndPolicy() {
		SlidingMenuActivity main = TestUtil.startMainScreen();
		SettingActivity settings = openSettings(main);

		settings.findViewById(R.id.btn_help).performClick();
		assertEquals(settings.getString(R.string.str_under_consruction), ShadowToast.getTextOfLatestToast());
		settings.findViewById(R.id.btn_version).performClick();
		AlertDialog version = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("v 1.0", shadowOf(version).getMessage().toString());

		SimpleWebView terms = openPage(settings, R.id.btn_provision);
		assertEquals(settings.getString(R.string.str_provision), ((TextView) terms.findViewById(R.id.txt_title)).getText().toString());
		assertEquals("http://sitehost.example/member.php?doc=provision", TestUtil.lastUrl(terms.findViewById(R.id.webview)));
		SimpleWebView policy = openPage(settings, R.id.btn_policy);
		assertEquals(settings.getString(R.string.str_policy), ((TextView) policy.findViewById(R.id.txt_title)).getText().toString());
		assertEquals("http://sitehost.example/member.php?doc=policy", TestUtil.lastUrl(policy.findViewById(R.id.webview)));
	}
}
