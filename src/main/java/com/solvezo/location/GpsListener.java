/*
 * Handles GPS provider callbacks for one LocationTracker by writing straight into its
 * package-visible fields. A fix sets gpsEnabled, clears locating and fixPending, and stamps
 * lastGpsTime, which NetworkListener checks before accepting network fixes. It then makes GPS the
 * active provider, dispatches the Location to callbacks and persists it. Enabling or disabling the
 * provider updates gpsEnabled and reports availability through notifyStatus.
 */
package com.solvezo.location;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.solvezo.util.LogUtil;

/**
 * GPS fixes always win. Each one is dispatched and saved; network updates stay on as the fallback.
 */
final class GpsListener
        implements LocationListener {

    GpsListener(LocationTracker loctracker) {
        tracker = loctracker;
    }

    @Override
    public final void onLocationChanged(Location location) {
        // The corrector singleton is created on first use, which opens its database; the result of
        // cacheKey is not kept.
        if (tracker.context != null) {
            LocationCorrector.getCorrector(tracker.context);
            LocationCorrector.cacheKey(new Latlng(location.getLatitude(), location.getLongitude()));
        }
        tracker.gpsEnabled = true;
        tracker.locating = false;
        tracker.fixPending = false;
        tracker.lastGpsTime = System.currentTimeMillis();
        tracker.activeProvider = tracker.gpsProvider;
        tracker.dispatchLocation(location);
        LocationTracker.saveLastLocation(location);
        LogUtil.debug("gps location changed");
    }

    @Override
    public final void onProviderDisabled(String provider) {
        tracker.gpsEnabled = false;
        tracker.notifyStatus(false);
    }

    @Override
    public final void onProviderEnabled(String provider) {
        tracker.gpsEnabled = true;
        // Registers again with the tracker's 30 s / 50 m thresholds.
        tracker.locationManager.requestLocationUpdates(tracker.gpsProvider, LocationTracker.minTimeMs, LocationTracker.minDistance, tracker.gpsListener);
        tracker.notifyStatus(true);
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle bundle) {
    }

    final LocationTracker tracker;
}
