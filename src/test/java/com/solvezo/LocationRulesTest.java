/*
 * Checks location rules: after a GPS fix and GPS being switched off, a network fix becomes the
 * tracker's last known fix, and the distance from a point to itself is exactly zero.
 */
package com.solvezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import com.solvezo.location.GeoUtils;
import com.solvezo.location.Latlng;
import com.solvezo.location.LocationTracker;

import org.junit.Test;

public class LocationRulesTest extends AppTest {

	/**
	 * Builds a fix stamped with the current wall time and the elapsed-realtime clock, so neither
	 * time is left at zero.
	 */
	static Location fix(String provider, double lat, double lng) {
		Location fix = new Location(provider);
		fix.setLatitude(lat);
		fix.setLongitude(lng);
		fix.setTime(System.currentTimeMillis());
		fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		return fix;
	}

	@Test
	public void afterAGpsFixTheNetworkGivesTheFixOnceGpsStops() {
		LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		// The tracker is fetched before any fix is simulated, so it already exists when fixes
		// arrive.
		LocationTracker tracker = LocationTracker.getTracker(app);
		shadowOf(manager).simulateLocation(fix(LocationManager.GPS_PROVIDER, 39.9, 116.4));
		// Idling the main looper runs any delivery posted for the fix before the next step.
		shadowOf(app.getMainLooper()).idle();
		shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		shadowOf(manager).simulateLocation(fix(LocationManager.NETWORK_PROVIDER, 39.95, 116.45));
		shadowOf(app.getMainLooper()).idle();
		assertTrue(tracker.getLastKnownFix().isFromNetwork());
		// Latitude is checked to within 0.001, which tells the network fix (39.95) from the GPS
		// one (39.9).
		assertEquals(39.95, tracker.getLastKnownFix().getLatitude(), 0.001);
	}

	@Test
	public void aPointIsNoDistanceFromItself() {
		assertEquals(0.0, GeoUtils.distance(new Latlng(2.34, 116.4), new Latlng(2.34, 116.4)), 0.0);
	}
}
