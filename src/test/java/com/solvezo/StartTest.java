/*
 * Checks start-up. Creating the app counts one login, the splash shows its image, and two seconds
 * of main-looper time take the splash to Home and finish it.
 */
package com.solvezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.solvezo.activity.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void appStartsToSplash() {
		// The runner creates the application before each test, so the count reflects that start
		// alone.
		assertEquals(1, LKApplication.getLoginCount());
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		assertNotNull(splash.findViewById(R.id.imageSplash));
	}

	@Test
	public void splashLeadsToHome() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Advances the paused main looper by two seconds, so delayed start-up work has run before
		// the started intent is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(true, splash.isFinishing());
	}
}
