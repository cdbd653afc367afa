/*
 * Builds every listed screen and checks that each has a window. Failures are collected rather than
 * thrown at once, so one run reports every screen that fails.
 */
package com.solvezo;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@Test
	public void everyScreenOpens() throws Exception {
		String[] screens = { "HomeActivity", "activity.LiveActivity", "activity.QueryActivity", "activity.WorkActivity", "activity.MoreActivity",
				"activity.CityActivity", "activity.RouteActivity", "activity.AddWorkRoadActivity", "activity.DeleWorkRoadActivity",
				"activity.RemindActivity", "activity.AboutActivity", "activity.HelpActivity", "activity.GuideActivity",
				"activity.UserSettingActivity", "activity.RecommentActivity", "activity.PushActivity", "activity.WebActivity",
				"activity.BrowserActivity", "activity.BaseBrowserActivity", "activity.HistoryBrowserActivity", "activity.ForwardVmsActivity",
				"alarm.AlarmAlert" };
		StringBuilder failed = new StringBuilder();
		for (String screen : screens) {
			try {
				// Names are relative to com.solvezo. asSubclass throws if a listed class is not an
				// Activity, and setup() runs the lifecycle from create through visible.
				Activity activity = Robolectric.buildActivity(Class.forName("com.solvezo." + screen).asSubclass(Activity.class)).setup().get();
				assertNotNull(activity.getWindow().getDecorView());
			} catch (Throwable e) {
				failed.append(screen).append(": ").append(e).append('\n');
				e.printStackTrace();
			}
		}
		// Throwing once after the loop, with every message joined, fails the test if any single
		// screen failed.
		if (failed.length() > 0) throw new AssertionError(failed);
	}
}
