/*
 * Drags the Home map 100 pixels left, from x 200 to x 100, and checks that the user marker now
 * sits in the band at 47 instead of 147. Tapping refresh must then bring the marker back near the
 * map's centre.
 */
package com.solvezo;

import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;

public class RefreshIconTest extends AppTest {

	@Test
	public void theRefreshIconCentresTheMapOnTheUser() throws Exception {
		HomeActivity home = run(HomeActivity.class, 5);
		View map = home.findViewById(R.id.cityDetail);
		MapDrawTest.touch(map, MotionEvent.ACTION_DOWN, 200, 100);
		MapDrawTest.touch(map, MotionEvent.ACTION_MOVE, 100, 100);
		MapDrawTest.touch(map, MotionEvent.ACTION_UP, 100, 100);
		assertTrue(UserPositionTest.markerAt(surface(map), 47) > 0);
		home.findViewById(R.id.refresh).performClick();
		assertTrue(UserPositionTest.markerAt(surface(map), map.getWidth() / 2 - 10) > 0);
	}
}
