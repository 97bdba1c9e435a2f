/*
 * Tests how SplashActivity hands over to the main screen. It does so after a three-second timer,
 * or at once when skip is pressed, in both cases once and followed by finishing, and not at all
 * when paused. idleFor on the main looper advances Robolectric's clock, so the timer can be
 * stepped without real waiting.
 */
package com.jalvavia.app.taekwondobusan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.jalvavia.app.taekwondobusan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	/** The splash opens the main screen once and closes, so that back from the main screen leaves the app. */
	private static void assertOpensMainScreenOnce(SplashActivity splash) {
		// Taking the first start and then idling five seconds lets any leftover timer fire; the
		// null check proves that no second start follows.
		ShadowActivity shadow = shadowOf(splash);
		Intent next = shadow.getNextStartedActivity();
		assertEquals(SlidingMenuActivity.class.getName(), next.getComponent().getClassName());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertNull(shadow.getNextStartedActivity());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void timerOpensMainScreenAfterThreeSeconds() {
		ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
		// 2900 ms is just short of the three seconds, so nothing may have started yet; the further
		// 200 ms brings the clock to 3100 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertOpensMainScreenOnce(controller.get());
	}

	@Test
	public void skipOpensMainScreenAtOnce() {
		SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
		activity.findViewById(R.id.btn_skip).performClick();
		assertOpensMainScreenOnce(activity);
	}

	@Test
	public void pausedSplashDoesNotOpenMainScreen() {
		ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
		// Pausing before the timer fires must keep the main screen from opening, even five seconds
		// later.
		controller.pause();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
	}
}
