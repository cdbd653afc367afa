/*
 * Handles network provider callbacks for a LocationTracker. Each fix first warms the location
 * corrector, then is dispatched and saved only as a fallback to GPS.
 */
package com.solvezo.location;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationProvider;
import android.os.Bundle;

import com.solvezo.util.LogUtil;

final class NetworkListener implements LocationListener {

	NetworkListener(LocationTracker loctracker) {
		tracker = loctracker;
	}

	@Override
	public final void onLocationChanged(Location location) {
		if (tracker.context != null) {
			LocationCorrector.getCorrector(tracker.context);
			LocationCorrector.cacheKey(new Latlng(location.getLatitude(), location.getLongitude()));
		}
		// Use network fixes only while GPS is off or silent for two minutes
		if (!tracker.gpsEnabled || System.currentTimeMillis() - tracker.lastGpsTime > 120000L) {
			// lastGpsTime starts at 0, so before any GPS fix the window has always passed; with
			// GPS on and its last fix 90 s old, a network fix is dropped unsaved, while at 121 s
			// it is dispatched.
			tracker.locating = false;
			tracker.fixPending = false;
			tracker.activeProvider = tracker.networkProvider;
			tracker.dispatchLocation(location);
			LocationTracker.saveLastLocation(location);
			LogUtil.debug("network location changed");
		}
	}

	@Override
	public final void onProviderDisabled(String provider) {
		LogUtil.debug("onProviderDisabled " + provider);
	}

	@Override
	public final void onProviderEnabled(String provider) {
		// Re-registers with the same thresholds.
		tracker.locationManager.requestLocationUpdates(tracker.networkProvider, LocationTracker.minTimeMs, LocationTracker.minDistance, tracker.networkListener);
	}

	@Override
	public final void onStatusChanged(String provider, int status, Bundle bundle) {
		// Any status other than AVAILABLE, such as OUT_OF_SERVICE or TEMPORARILY_UNAVAILABLE,
		// marks the network unavailable.
		if (status == LocationProvider.AVAILABLE)
			tracker.networkAvailable = true;
		else
			tracker.networkAvailable = false;
	}

	final LocationTracker tracker;
}
