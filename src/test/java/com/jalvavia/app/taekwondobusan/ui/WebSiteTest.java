/*
 * Tests how the main web view works with the site. The WebViewClient turns special links into
 * intents, dialogs or a QR scan, and loads ordinary pages itself. The WebChromeClient handles
 * JavaScript dialogs, progress, geolocation and full-screen video. File uploads reach the page,
 * and downloads wait for permission before they are queued. ShadowFileChooserParams, registered
 * through @Config, supplies the chooser-result parsing. started asserts that the client took a URL
 * and returns the activity it started. clickLatestDialog presses a button and idles the looper.
 */
package com.jalvavia.app.taekwondobusan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dm.zbar.android.scanner.ZBarScannerActivity;
import com.jalvavia.app.taekwondobusan.R;
import com.jalvavia.app.taekwondobusan.TestUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WebSiteTest.ShadowFileChooserParams.class)
public class WebSiteTest {

	/** The WebView engine's part, which Robolectric lacks: the picked files of a chooser's result. */
	@Implements(WebChromeClient.FileChooserParams.class)
	public static class ShadowFileChooserParams {
		/**
		 * Returns the single picked Uri only for RESULT_OK with data; a cancelled result, a null
		 * intent or an intent without data gives null, which is passed on to the page's callback.
		 */
		@Implementation
		protected static Uri[] parseResult(int resultCode, Intent data) {
			return resultCode != Activity.RESULT_OK || data == null || data.getData() == null
					? null : new Uri[] {data.getData()};
		}
	}

	private static Intent started(SlidingMenuActivity main, String url) {
		WebView web = main.findViewById(R.id.drawer_layout_webview);
		// true means the client handled the URL itself instead of letting the web view load it.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url));
		return shadowOf(main).getNextStartedActivity();
	}

	private static AlertDialog clickLatestDialog(int button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}

	@Test
	public void siteLinksStartTheirIntentsOrLoad() {
		SlidingMenuActivity main = TestUtil.startMainScreen();
		WebView web = main.findViewById(R.id.drawer_layout_webview);
		WebViewClient client = shadowOf(web).getWebViewClient();

		// A tel link first asks; only the positive button starts ACTION_DIAL with the same number.
		assertTrue(client.shouldOverrideUrlLoading(web, "tel:0510000000"));
		assertEquals(main.getString(R.string.str_question_call),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		clickLatestDialog(DialogInterface.BUTTON_POSITIVE);
		Intent dial = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:0510000000", dial.getDataString());

		// An sms link starts ACTION_SENDTO.
		assertEquals(Intent.ACTION_SENDTO, started(main, "sms:0100000000").getAction());
		assertEquals("mailto:info@sitehost.example", started(main, "mailto:info@sitehost.example").getDataString());
		assertEquals("market://details?id=com.example", started(main, "market://details?id=com.example").getDataString());
		// The popup scheme is rewritten to http with the rest of the URL unchanged and opened by
		// another activity.
		assertEquals("http://sitehost.example/event", started(main, "popup://sitehost.example/event").getDataString());
		// An intent link naming a package is turned into a market search for that package name.
		assertEquals("market://search?q=pname:com.example.pay",
				started(main, "intent://pay#Intent;scheme=examplepay;package=com.example.pay;end").getDataString());
		// This scheme leads to a market details page for a fixed package id.
		assertTrue(started(main, "paypin://pay").getDataString().startsWith("market://details?id=com.skp.android.paypin"));

		// This link is handled by showing a dialog with a fixed message.
		assertTrue(client.shouldOverrideUrlLoading(web, "kakaolink://send?msg=hello"));
		assertEquals("카카오톡이 설치되지 않았습니다.",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		// With a camera reported, the qrcode page starts the scanner for a result; the scanner run
		// under Robolectric returns an ERROR_INFO extra, which the main screen shows as a toast.
		shadowOf(main.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
		assertTrue(client.shouldOverrideUrlLoading(web, "http://sitehost.example/qrcode"));
		ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(ZBarScannerActivity.class.getName(), scan.intent.getComponent().getClassName());
		ZBarScannerActivity scanner = Robolectric.buildActivity(ZBarScannerActivity.class, scan.intent).setup().get();
		shadowOf(main).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
		assertEquals(shadowOf(scanner).getResultIntent().getStringExtra("ERROR_INFO"), ShadowToast.getTextOfLatestToast());

		// An ordinary site page is loaded by the web view itself, yet the call still returns true.
		assertTrue(client.shouldOverrideUrlLoading(web, "https://sitehost.example/p_contents/sub_01_02"));
		assertEquals("https://sitehost.example/p_contents/sub_01_02", TestUtil.lastUrl(web));
	}

	@Test
	public void siteDialogsProgressAndFullScreenVideo() {
		SlidingMenuActivity main = TestUtil.startMainScreen();
		WebView web = main.findViewById(R.id.drawer_layout_webview);
		WebChromeClient chrome = shadowOf(web).getWebChromeClient();

		// Below 100 the progress bar shows; at 100 it hides.
		chrome.onProgressChanged(web, 30);
		assertEquals(View.VISIBLE, main.findViewById(R.id.webview_progress).getVisibility());
		chrome.onProgressChanged(web, 100);
		assertEquals(View.GONE, main.findViewById(R.id.webview_progress).getVisibility());

		boolean[] answers = new boolean[1];
		// One-element arrays capture what the lambdas report; the JsResult receiver records the
		// result, so the positive button on an alert confirms with true.
		assertTrue(chrome.onJsAlert(web, "http://sitehost.example", "저장했습니다", new JsResult(r -> answers[0] = r.getResult())));
		assertEquals("저장했습니다", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		clickLatestDialog(DialogInterface.BUTTON_POSITIVE);
		assertTrue(answers[0]);
		JsResult confirm = new JsResult(r -> { });
		assertTrue(chrome.onJsConfirm(web, "http://sitehost.example", "삭제할까요?", confirm));
		// The negative button on a confirm dialog cancels the JsResult.
		clickLatestDialog(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(shadowOf(confirm).wasCancelled());

		boolean[] allowed = new boolean[1];
		// The callback reports whether the prompt granted the site's origin location access, which
		// this asserts it did.
		chrome.onGeolocationPermissionsShowPrompt("http://sitehost.example", (origin, allow, retain) -> allowed[0] = allow);
		assertTrue(allowed[0]);

		assertNotNull(chrome.getVideoLoadingProgressView());
		View video = new View(main);
		boolean[] hidden = new boolean[1];
		// The video view goes into chrome_custom_layout as its first child and the web view is
		// hidden; back then hides the layer, calls the hide callback and shows the web view again.
		chrome.onShowCustomView(video, () -> hidden[0] = true);
		ViewGroup layer = main.findViewById(R.id.chrome_custom_layout);
		assertEquals(View.VISIBLE, layer.getVisibility());
		assertSame(video, layer.getChildAt(0));
		assertEquals(View.GONE, web.getVisibility());
		main.onBackPressed();
		assertTrue(hidden[0]);
		assertEquals(View.GONE, layer.getVisibility());
		assertEquals(View.VISIBLE, web.getVisibility());
	}

	@Test
	public void uploadsReachThePageAndDownloadsAreQueued() throws Exception {
		SlidingMenuActivity main = TestUtil.startMainScreen();
		WebView web = main.findViewById(R.id.drawer_layout_webview);
		WebChromeClient chrome = shadowOf(web).getWebChromeClient();
		Uri picture = Uri.parse("content://media/external/images/media/7");

		Uri[][] chosen = new Uri[1][];
		// The newer chooser path starts ACTION_CHOOSER for a result; an OK result passes through
		// the shadow parseResult and reaches the callback as a one-element array.
		assertTrue(chrome.onShowFileChooser(web, uris -> chosen[0] = uris, null));
		ShadowActivity.IntentForResult chooser = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
		shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picture));
		assertEquals(picture, chosen[0][0]);

		Uri[] legacy = new Uri[1];
		ValueCallback<Uri> legacyCallback = uri -> legacy[0] = uri;
		((SlidingMenuActivity.WebChromeClientClass) chrome).openFileChooser(legacyCallback, "image/*", "");
		chooser = shadowOf(main).getNextStartedActivityForResult();
		shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picture));
		assertEquals(picture, legacy[0]);

		// A real file in the cache directory gives the page a path to show.
		File photo = new File(main.getCacheDir(), "photo.jpg");
		Files.write(photo.toPath(), new byte[] {1, 2, 3});
		// openGallery takes a name and the id of the page element; after the pick, the result is
		// written into the page asynchronously as a javascript: URL that sets the element's src to
		// the file path.
		main.openGallery("pick", "profile_img");
		chooser = shadowOf(main).getNextStartedActivityForResult();
		shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		TestUtil.waitFor("the picture on the page", () -> TestUtil.lastUrl(web).startsWith("javascript:"));
		assertEquals("javascript:$(\"#profile_img\").attr(\"src\",\"" + photo.getPath() + "\");", TestUtil.lastUrl(web));

		String file = "http://sitehost.example/files/form.hwp";
		// Without storage permission the download only shows a toast about permission.
		shadowOf(web).getDownloadListener().onDownloadStart(file, "agent", "attachment", "application/octet-stream", 3);
		assertTrue(ShadowToast.getTextOfLatestToast().contains("권한"));
		// Request code 1 with WRITE_EXTERNAL_STORAGE granted lets the same download go through
		// next time.
		main.onRequestPermissionsResult(1, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
				new int[] {PackageManager.PERMISSION_GRANTED});
		shadowOf(web).getDownloadListener().onDownloadStart(file, "agent", "attachment", "application/octet-stream", 3);
		DownloadManager downloads = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
		// Exactly one request is queued, for the file's URL.
		assertEquals(1, shadowOf(downloads).getRequestCount());
		assertEquals(Uri.parse(file), shadowOf(shadowOf(downloads).getRequest(0)).getUri());
		// The completion broadcast is received on the main looper, so idling is needed before the
		// toast is read.
		main.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("다운로드를 완료했습니다.", ShadowToast.getTextOfLatestToast());
	}
}
