/*
 * Tests the ad labels drawn on the home map. tapAd turns a point on the level-1 map into view
 * coordinates and taps there. orange counts label-coloured pixels on the map's surface bitmap. The
 * test compares that count before and after the ad toggle, and checks the route screen a tap
 * starts.
 */
package com.solvezo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.solvezo.activity.RouteActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AdsTest extends AppTest {

	/**
	 * Taps the label of the ad at the given level-1 map point, its bottom centre, with the map
	 * centred on the level-1 map.
	 */
	static void tapAd(View map, int mapX, int mapY) {
		// The level-1 map is 480 px wide with its centre at 240, so centring it shifts points by
		// 240 minus half the view. A 400 px wide view gives a shift of 40, so map x 276 becomes
		// view x 236.
		float x = mapX - (240 - map.getWidth() / 2);
		// The extra -8 moves the tap 8 px up from the label's bottom centre, onto the label
		// itself.
		float y = mapY - (240 - map.getHeight() / 2) - 8;
		MapDrawTest.touch(map, MotionEvent.ACTION_DOWN, x, y);
		MapDrawTest.touch(map, MotionEvent.ACTION_UP, x, y);
	}

	/** The pixels in the colour of the ad labels. */
	static int orange(android.graphics.Bitmap map) {
		int n = 0;
		for (int x = 0; x < map.getWidth(); x++) {
			for (int y = 0; y < map.getHeight(); y++) {
				int c = map.getPixel(x, y);
				// A pixel counts when red is above 240, green is strictly between 120 and 150, and
				// blue is below 30. Any other pixel adds 0.
				n += Color.red(c) > 240 && Color.green(c) > 120 && Color.green(c) < 150 && Color.blue(c) < 30 ? 1 : 0;
			}
		}
		return n;
	}

	@Test
	public void aTapOnAnAdShowsTheRouteAndTheToggleHidesTheLabels() throws Exception {
		HomeActivity home = run(HomeActivity.class, 5);
		View map = home.findViewById(R.id.cityDetail);
		int labels = orange(surface(map));
		// At least one label must be drawn, or the later comparison would prove nothing.
		assertTrue(labels > 0);
		tapAd(map, 276, 216);
		Intent route = shadowOf(home).getNextStartedActivity();
		assertEquals(RouteActivity.class.getName(), route.getComponent().getClassName());
		// The ad's coordinates must match within 1e-6, while the user's coordinates, which come
		// from the GPS position, get a looser 1e-4.
		assertArrayEquals(new double[] { 116.43, 39.915 }, route.getDoubleArrayExtra("AdCoords"), 1e-6);
		assertArrayEquals(new double[] { 116.3975, 39.9087 }, route.getDoubleArrayExtra("UserCoords"), 1e-4);
		home.findViewById(R.id.ad_toggle).performClick();
		assertEquals("广告展示已关闭", ShadowToast.getTextOfLatestToast());
		// Turning ads off must leave fewer label-coloured pixels than before.
		assertTrue(orange(surface(map)) < labels);
	}
}
