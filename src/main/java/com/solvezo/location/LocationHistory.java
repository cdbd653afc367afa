/*
 * Process-wide holder of recent fixes; LocationTracker appends to fixes and trims it, and
 * getLatest reads the newest.
 */
package com.solvezo.location;

import android.content.Context;

import java.util.ArrayList;

public final class LocationHistory {
	ArrayList fixes;
	ArrayList recent;
	private Context context;
	private static LocationHistory instance = null;

	private LocationHistory(Context context) {
		fixes = new ArrayList();
		recent = new ArrayList(5);
		this.context = context;
	}

	public static LocationHistory getHistory(Context context) {
		if (instance == null)
			instance = new LocationHistory(context);
		return instance;
	}

	/**
	 * Both non-empty branches return the last element; an empty list gives null, which makes
	 * getLastKnownFix fall back to preferences.
	 */
	public final LocationFix getLatest() {
		LocationFix locationfix;
		if (fixes.size() == 1)
			locationfix = (LocationFix) fixes.get(0);
		else if (fixes.size() > 1)
			locationfix = (LocationFix) fixes.get(-1 + fixes.size());
		else
			locationfix = null;
		return locationfix;
	}
}
