/*
 * Tests logging in through LoginActivity, the state a login leaves behind, and the inputs login
 * refuses. loginRequest asserts that the main screen started LoginActivity for a result. enter
 * builds that activity from the request, types the id and password, and presses done. login chains
 * these, starting from the drawer button, waits for LoginActivity to finish, and hands its result
 * back to the main screen as the framework would. CouponTest reuses login. The tests then check
 * the name label, the button text, the session-wrapped page URLs and the member fields on the
 * Parse installation, and that logout clears them.
 */
package com.jalvavia.app.taekwondobusan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvavia.app.taekwondobusan.AppConfig;
import com.jalvavia.app.taekwondobusan.R;
import com.jalvavia.app.taekwondobusan.TestUtil;
import com.jalvavia.app.taekwondobusan.network.RPCDefine;
import com.parse.ParseInstallation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
	/**
	 * Returns the request so the caller can feed LoginActivity's result back under the same
	 * intent.
	 */
	static ShadowActivity.IntentForResult loginRequest(Activity main) {
		ShadowActivity.IntentForResult next = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(LoginActivity.class.getName(), next.intent.getComponent().getClassName());
		return next;
	}

	static LoginActivity enter(Intent request, String id, String password) {
		// setup() runs create, start and resume, so the views can be looked up right away.
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, request).setup().get();
		((EditText) login.findViewById(R.id.login_edit_id)).setText(id);
		((EditText) login.findViewById(R.id.login_edit_passwd)).setText(password);
		login.findViewById(R.id.login_btn_done).performClick();
		return login;
	}

	/** Logs in from the drawer's login button as the given member, as a user would. */
	public static void login(SlidingMenuActivity main, String id, String password) {
		TestUtil.clickDrawerButton(main, TestUtil.LOGINOUT_BUTTON);
		Intent request = loginRequest(main).intent;
		LoginActivity login = enter(request, id, password);
		// Polls because the check runs asynchronously; LoginActivity finishes only on success, and
		// the second test shows it stays open after a wrong password.
		TestUtil.waitFor("login", login::isFinishing);
		// Robolectric does not route results between activities, so the result code and intent are
		// passed to the main screen by hand.
		shadowOf(main).receiveResult(request, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
	}

	@Test
	public void loginTagsInstallationAndLogoutForgetsUser() throws Exception {
		SlidingMenuActivity main = TestUtil.startMainScreen();
		AppConfig config = AppConfig.getInstance();
		login(main, "member1", "pass1");

		Button loginButton = main.findViewById(TestUtil.LOGINOUT_BUTTON);
		assertEquals("김태권", ((TextView) main.findViewById(R.id.txt_name)).getText().toString());
		assertEquals(main.getString(R.string.str_logout), loginButton.getText().toString());
		WebView webView = main.findViewById(R.id.drawer_layout_webview);
		// After login the web view loads the login page wrapped in the member's session page.
		assertEquals(config.getSessionPage("member1", config.getLoginPage("member1")), TestUtil.lastUrl(webView));
		String installationId = ParseInstallation.getCurrentInstallation().getInstallationId();
		// The installation is updated in the background, so this polls until the member id
		// appears; exceptions are wrapped in AssertionError so they can leave the lambda and fail
		// the test.
		TestUtil.waitFor("the member on the installation", () -> {
			try {
				return "member1".equals(TestUtil.installation(installationId).getString("member_id"));
			} catch (Exception e) {
				throw new AssertionError(e);
			}
		});
		assertEquals(1, TestUtil.installation(installationId).getInt("member_level"));

		main.findViewById(R.id.btn_OpenDrawer).performClick();
		ListView menu = main.findViewById(R.id.drawer_layout_list);
		// While logged in, menu pages are also loaded through the session page.
		menu.performItemClick(null, 2, menu.getAdapter().getItemId(2));
		assertEquals(config.getSessionPage("member1", config.getDomainUrl() + "/p_contents/sub_intro"),
				TestUtil.lastUrl(webView));

		main.findViewById(R.id.btn_OpenDrawer).performClick();
		// The same button now logs out: it loads the logout domain through the session page,
		// clears the user id and restores the guest labels.
		loginButton.performClick();
		assertEquals(config.getSessionPage("member1", config.getLogoutDomain()), TestUtil.lastUrl(webView));
		assertNull(config.getUserId());
		assertEquals(main.getString(R.string.str_login), loginButton.getText().toString());
		assertEquals(main.getString(R.string.str_name_login), ((TextView) main.findViewById(R.id.txt_name)).getText().toString());
	}

	@Test
	public void siteLoginLinkOpensLoginWhichRefusesEmptyAndWrongPasswords() throws Exception {
		SlidingMenuActivity main = TestUtil.startMainScreen();
		WebView webView = main.findViewById(R.id.drawer_layout_webview);
		// The web view client intercepts the site's login command and starts LoginActivity for a
		// result instead of loading the page.
		shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, RPCDefine.SVRCMD_LOGIN);
		Intent request = loginRequest(main).intent;

		// An empty password is refused without a toast; the one-second wait gives any asynchronous
		// reply time to show up before the null check.
		enter(request, "member1", "");
		long second = System.currentTimeMillis() + 1000;
		TestUtil.waitFor("a second", () -> System.currentTimeMillis() > second);
		assertNull(ShadowToast.getTextOfLatestToast());

		LoginActivity login = enter(request, "member1", "wrong");
		// A wrong password is refused asynchronously with the error toast, and the activity stays
		// open with no user id stored.
		TestUtil.waitFor("the refusal", () -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(login.getString(R.string.str_err_login), ShadowToast.getTextOfLatestToast());
		assertFalse(login.isFinishing());
		assertNull(AppConfig.getInstance().getUserId());
	}
}
