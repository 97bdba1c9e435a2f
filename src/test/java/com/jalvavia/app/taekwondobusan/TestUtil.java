package com.jalvavia.app.taekwondobusan;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.jalvavia.app.taekwondobusan.ui.SlidingMenuActivity;

import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Helpers of the tests, which run against the stand-in server (stubs/servers.sh). */
public final class TestUtil {
	private TestUtil() {
	}

	/** Runs the main looper, its clock going on, until the condition holds while background threads answer. */
	public static void waitFor(String what, BooleanSupplier condition) {
		// At most 20 s of wall time, then the test fails with what was awaited.
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
			// Advances the looper clock by 50 ms so delayed posts run. The sleep gives background
			// threads time to answer.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Ids that SlidingMenuActivity gives the drawer's buttons. */
	public static final int LOGINOUT_BUTTON = 0;
	public static final int STAMP_BUTTON = 1;
	public static final int COUPON_BUTTON = 2;
	public static final int SETTING_BUTTON = 3;
	public static final int HOME_BUTTON = 4;

	/** Opens the main screen's drawer and taps one of its buttons. */
	public static void clickDrawerButton(SlidingMenuActivity main, int button) {
		// Opens the drawer first, as a user would, before tapping.
		main.findViewById(R.id.btn_OpenDrawer).performClick();
		main.findViewById(button).performClick();
	}

	public static String lastUrl(WebView webView) {
		return shadowOf(webView).getLastLoadedUrl();
	}

	/** Starts the main screen as the splash does and waits until its WebView has loaded a page. */
	public static SlidingMenuActivity startMainScreen() {
		// Built without an intent, so no extras reach the screen.
		SlidingMenuActivity activity = Robolectric.buildActivity(SlidingMenuActivity.class).setup().get();
		waitFor("the main screen", () -> {
			WebView webView = activity.findViewById(R.id.drawer_layout_webview);
			return webView != null && lastUrl(webView) != null;
		});
		return activity;
	}

	/** Reads an installation from parse-server with the master key. */
	public static JSONObject installation(String installationId) throws Exception {
		// The where query is JSON and must be URL-encoded into the address.
		String where = URLEncoder.encode("{\"installationId\":\"" + installationId + "\"}", "UTF-8");
		HttpURLConnection conn = (HttpURLConnection) new URL(
				"http://sitehost.example/parse/classes/_Installation?where=" + where).openConnection();
		conn.setRequestProperty("X-Parse-Application-Id", "taekwondobusan-app");
		// Parse Server lets only the master key query the _Installation class.
		conn.setRequestProperty("X-Parse-Master-Key", "taekwondobusan-master");
		InputStream in = conn.getInputStream();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		in.transferTo(out);
		// Takes the first match. With no match, getJSONObject(0) throws JSONException.
		return new JSONObject(out.toString("UTF-8")).getJSONArray("results").getJSONObject(0);
	}
}
