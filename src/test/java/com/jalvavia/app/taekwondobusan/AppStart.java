/*
 * Drives the app's start in Robolectric and prints each screen's view tree. start builds the
 * launcher screen, advances the main looper's clock past its delay, then builds whatever screen it
 * launched with the same intent and waits in real time for it to settle. The print methods walk
 * the views recursively, writing text, WebView URLs and list rows along with the latest dialog.
 */
package com.jalvavia.app.taekwondobusan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.jalvavia.app.taekwondobusan.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Starts the app in Robolectric, its host here: the launcher SplashActivity is created as Android
 * would, its timer runs, the screen it opens is created in turn, and what each screen shows is
 * printed. Run by the README's start command, not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		// setup takes the activity through create, start and resume.
		Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		print(splash);
		// Moves the looper's clock 3 s on so the splash's delayed work runs; if the splash starts
		// nothing, next is null and the next line fails.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		Intent next = shadowOf(splash).getNextStartedActivity();
		System.out.println("\nafter 3 s the splash starts " + next.getComponent().getClassName());
		Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
				.asSubclass(Activity.class), next).setup().get();
		// A wall-clock deadline, since network answers come from background threads in real time;
		// the loop ends at 20 s, when a dialog shows, or when the WebView has loaded a URL.
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end && ShadowDialog.getLatestDialog() == null) {
			WebView webView = main.findViewById(R.id.drawer_layout_webview);
			if (webView != null && shadowOf(webView).getLastLoadedUrl() != null) break;
			// The sleep gives background threads time to post, and idleFor runs what they posted.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(50);
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		print(main);
	}

	private static void print(Activity activity) {
		System.out.println("\n=== " + activity.getClass().getSimpleName() + " (title: " + activity.getTitle() + ")");
		print(activity.getWindow().getDecorView(), "  ");
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog instanceof AlertDialog && dialog.isShowing()) {
			System.out.println("  dialog: " + shadowOf((AlertDialog) dialog).getTitle() + " / "
					+ shadowOf((AlertDialog) dialog).getMessage());
		}
	}

	private static void print(View view, String indent) {
		// Only ids in the app's package space (top byte 0x7f) are resolved to entry names;
		// framework ids and views without an id print an empty name.
		String name = view.getId() > 0 && (view.getId() >>> 24) == 0x7f
				? view.getResources().getResourceEntryName(view.getId()) : "";
		if (view instanceof WebView) {
			System.out.println(indent + "WebView " + name + ": " + shadowOf((WebView) view).getLastLoadedUrl()
					+ " headers " + shadowOf((WebView) view).getLastAdditionalHttpHeaders());
		} else if (view instanceof TextView && view.isShown()) {
			System.out.println(indent + view.getClass().getSimpleName() + " " + name + ": "
					+ ((TextView) view).getText());
		} else if (view instanceof AdapterView) {
			Adapter adapter = ((AdapterView<?>) view).getAdapter();
			if (view instanceof ExpandableListView) {
				// Dropped so the plain adapter's rows are not listed; only the group headers are
				// printed, as if collapsed.
				adapter = null;
				ExpandableListView list = (ExpandableListView) view;
				for (int g = 0; list.getExpandableListAdapter() != null && g < list.getExpandableListAdapter().getGroupCount(); g++) {
					print(list.getExpandableListAdapter().getGroupView(g, false, null, list), indent + "  ");
				}
			}
			for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
				print(adapter.getView(i, null, (ViewGroup) view), indent + "  ");
			}
		}
		// Children of AdapterViews are skipped because their rows were already printed from the
		// adapter.
		if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
