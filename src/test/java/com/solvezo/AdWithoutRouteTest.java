/*
 * Checks that a tap on the ad label at map point (192, 248), after five seconds on the home map,
 * starts no activity.
 */
package com.solvezo;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;

public class AdWithoutRouteTest extends AppTest {

	@Test
	public void aTapOnAnAdWithoutARouteOpensNothing() throws Exception {
		HomeActivity home = run(HomeActivity.class, 5);
		AdsTest.tapAd(home.findViewById(R.id.cityDetail), 192, 248);
		assertNull(shadowOf(home).getNextStartedActivity());
	}
}
