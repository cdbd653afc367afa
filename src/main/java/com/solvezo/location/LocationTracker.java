/*
 * Single shared location source built on Android's LocationManager. Construction registers a
 * GpsListener and a NetworkListener for updates. Their fixes enter dispatchLocation, which
 * converts each Location into a LocationFix, appends it to LocationHistory and passes the newest
 * fix to every registered LocationCallback. The lock serialises that delivery with addListener,
 * removeListener and notifyStatus, and release unregisters both listeners once the reference count
 * falls to zero. getLastKnownFix serves the newest history entry, or else coordinates saved in
 * preferences.
 */
package com.solvezo.location;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import com.solvezo.settings.PrefsHolder;
import com.solvezo.util.LogUtil;

import java.text.SimpleDateFormat;
import java.util.ConcurrentModificationException;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

public final class LocationTracker {
    /**
     * Guards the callback set and the history append; it is reentrant, so a callback may call
     * addListener or removeListener on the same thread without blocking.
     */
    final ReentrantLock lock = new ReentrantLock();
    private static LocationTracker instance;
    Location lastLocation = null;
    String gpsProvider;
    String networkProvider;
    /**
     * Set by GpsListener; NetworkListener drops network fixes while this is true and the last GPS
     * fix is under two minutes old.
     */
    boolean gpsEnabled;
    boolean enabled;
    boolean networkAvailable;
    boolean fixPending;
    boolean locating;
    long lastGpsTime;
    String activeProvider;
    Context context;
    LocationManager locationManager;
    Set listeners;
    LocationHistory history;
    LocationListener gpsListener;
    LocationListener networkListener;
    /**
     * Incremented when an instance is created. release() stops updates once it reaches zero, and
     * the next getTracker builds a tracker that requests them again.
     */
    static int refCount = 0;
    /**
     * Used at construction and when either provider is re-enabled: 30000 ms between updates and 50
     * m between fixes.
     */
    static int minTimeMs = 30000;
    static int minDistance = 50;

    private LocationTracker(Context context, int minTime) {
        gpsProvider = "gps";
        networkProvider = "network";
        gpsEnabled = false;
        enabled = true;
        networkAvailable = true;
        this.context = context;
        gpsListener = new GpsListener(this);
        networkListener = new NetworkListener(this);
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        history = LocationHistory.getHistory(context);
        // A device without GPS still gets network updates.
        try {
            // Extra commands asking the GPS provider to inject assistance data and time.
            locationManager.sendExtraCommand(gpsProvider, "force_xtra_injection", null);
            locationManager.sendExtraCommand(gpsProvider, "force_time_injection", null);
            locationManager.requestLocationUpdates(gpsProvider, minTime, minDistance, gpsListener);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        try {
            locationManager.requestLocationUpdates(networkProvider, minTime, minDistance, networkListener);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Later calls return the same instance whatever context they pass, until release() stops it.
     */
    public static LocationTracker getTracker(Context context) {
        if (instance == null || refCount <= 0) {
            instance = new LocationTracker(context, minTimeMs);
            // Only building a tracker increments the count; calls that return the existing
            // instance leave it unchanged, so one release stops updates for every holder.
            refCount = refCount + 1;
        }
        return instance;
    }

    public static void saveLastLocation(Location location) {
        PrefsHolder prefsholder = PrefsHolder.getInstance();
        // Nothing is written when there is no PrefsHolder instance or no location.
        if (prefsholder != null) {
            SharedPreferences sharedpreferences = prefsholder.getPrefs();
            if (location != null) {
                android.content.SharedPreferences.Editor editor = sharedpreferences.edit();
                // Stored as millionths of a degree: 39.9042 becomes 39904200, well within int
                // range even for 180 degrees.
                editor.putInt("last_lat", GeoUtils.scaleToInt(location.getLatitude()));
                editor.putInt("last_lng", GeoUtils.scaleToInt(location.getLongitude()));
                editor.commit();
            }
        }
    }

    public final LocationFix getLastKnownFix() {
        LocationFix locationfix = history.getLatest();
        if (locationfix == null) {
            SharedPreferences sharedpreferences = context.getSharedPreferences("lukuang.cc", Context.MODE_PRIVATE);
            // 1000 is the absent marker; a fix is rebuilt only when both values were stored.
            int savedLat = sharedpreferences.getInt("last_lat", 1000);
            int savedLng = sharedpreferences.getInt("last_lng", 1000);
            if (savedLat != 1000 && savedLng != 1000) {
                locationfix = new LocationFix();
                // Reverses the scaling: 39904200 / 1000000 gives about 39.9042 as a float; every
                // other field stays zero, time included.
                locationfix.lat = (float) savedLat / (float) GeoUtils.scale;
                locationfix.lng = (float) savedLng / (float) GeoUtils.scale;
                LogUtil.debug("MyLocationManager Getted Position from History");
            } else {
                locationfix = null;
            }
        }
        return locationfix;
    }

    public final void dispatchLocation(Location location) {
        lastLocation = location;
        // Trace line; built but not logged
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder
                .append((new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))
                        .format(new Date()))
                .append(" ").append(location.getLongitude()).append(" ")
                .append(location.getLatitude());
        stringbuilder.append(" 速度:").append(location.getSpeed() * 3.6D);
        stringbuilder.append(" 方向:").append(location.getBearing()).append(" ");
        lock.lock();
        try {
            boolean fromNetwork;
            // Only a provider named exactly network counts as a network fix; gps or any other name
            // gives false.
            if (location.getProvider().equals("network"))
                fromNetwork = true;
            else
                fromNetwork = false;
            LocationFix locationfix = new LocationFix();
            locationfix.lng = (float) location.getLongitude();
            locationfix.lat = (float) location.getLatitude();
            locationfix.altitude = (int) Math.round(location.getAltitude());
            locationfix.time = location.getTime();
            // Converts m/s to km/h, truncated: 4.9 m/s is 17.64, stored as 17.
            locationfix.speed = (int) (location.getSpeed() * 3.6D);
            locationfix.bearing = (int) location.getBearing();
            locationfix.accuracy = (int) location.getAccuracy();
            locationfix.fromNetwork = fromNetwork;
            // The constructor already created the history with a context, so a null context here
            // still returns that instance.
            LocationHistory locationhistory = LocationHistory.getHistory(null);
            // Removing the oldest entry before appending keeps the list at no more than six fixes
            // once it has grown.
            if (locationhistory.fixes.size() > 5)
                locationhistory.fixes.remove(0);
            locationhistory.fixes.add(locationfix);
            LogUtil.debug("LocationRecoder add location : " + locationfix);
            if (listeners != null && listeners.size() > 0) {
                // Every callback receives the fix just appended, since getLatest returns the last
                // element.
                for (LocationCallback callback : (Set<LocationCallback>) listeners)
                    callback.onLocation(LocationHistory.getHistory(context).getLatest());
            }
        } catch (ConcurrentModificationException e) {
            // A callback that changes the set on this thread (the lock is reentrant) ends the loop
            // here, and the remaining callbacks miss this fix.
            LogUtil.debug(e.toString());
        } finally {
            lock.unlock();
        }
    }

    public final void addListener(LocationCallback locationcallback) {
        lock.lock();
        try {
            // Created lazily; as a HashSet it ignores a callback added twice.
            if (listeners == null)
                listeners = new HashSet();
            listeners.add(locationcallback);
        } finally {
            lock.unlock();
        }
    }

    public final void notifyStatus(boolean available) {
        lock.lock();
        try {
            if (listeners != null && listeners.size() > 0) {
                for (LocationCallback callback : (Set<LocationCallback>) listeners)
                    callback.onAvailabilityChanged(available);
            }
        } catch (ConcurrentModificationException e) {
            LogUtil.debug(e.toString());
        } finally {
            lock.unlock();
        }
    }

    public final void release() {
        // Decremented without the lock; the instance stays referenced, and getTracker builds a new
        // one once the count is zero or below.
        refCount = -1 + refCount;
        if (refCount <= 0) {
            locating = false;
            lock.lock();
            try {
                locationManager.removeUpdates(gpsListener);
                locationManager.removeUpdates(networkListener);
            } finally {
                lock.unlock();
            }
        }
    }

    public final void removeListener(LocationCallback locationcallback) {
        lock.lock();
        try {
            // A null set or an unknown callback is ignored.
            if (listeners != null)
                listeners.remove(locationcallback);
        } finally {
            lock.unlock();
        }
    }
}
