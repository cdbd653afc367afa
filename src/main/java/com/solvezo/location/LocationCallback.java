/*
 * Receives fixes and provider availability changes from LocationTracker.
 */
package com.solvezo.location;

public interface LocationCallback {

    public abstract void onLocation(LocationFix fix);

    public abstract void onAvailabilityChanged(boolean available);
}
