/*
 * Opens the route screen with an ad point and the user's point, each given as longitude then
 * latitude, and expects one route overlay. Its latitude span of 6300 millionths equals 39.915
 * minus 39.9087.
 */
package com.solvezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.RouteOverlay;
import com.solvezo.activity.RouteActivity;

import org.junit.Test;

public class RouteTest extends AppTest {

	@Test
	public void theRouteFromTheUserToTheAdIsShown() throws Exception {
		run(HomeActivity.class, 1);
		Intent intent = new Intent(app, RouteActivity.class).putExtra("AdCoords", new double[] { 116.43, 39.915 })
				.putExtra("UserCoords", new double[] { 116.3975, 39.9087 });
		RouteActivity route = (RouteActivity) AppStart.open(intent);
		settle(1);
		MapView map = (MapView) route.findViewById(R.id.mapRoute);
		assertEquals(1, map.getOverlays().size());
		assertTrue(map.getOverlays().get(0) instanceof RouteOverlay);
		assertEquals(6300, ((RouteOverlay) map.getOverlays().get(0)).getLatSpanE6());
	}
}
