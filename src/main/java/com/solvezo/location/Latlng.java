/*
 * An immutable pair of latitude and longitude, fixed in the constructor with no range checks.
 */
package com.solvezo.location;

/**
 * A position in degrees.
 */
public final class Latlng {

	private final double latitude;
	private final double longitude;

	public Latlng(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public final double getLatitude() {
		return latitude;
	}

	public final double getLongitude() {
		return longitude;
	}
}
