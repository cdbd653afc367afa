/*
 * Snapshot of one location fix, filled field by field by LocationTracker.dispatchLocation.
 * Altitude is rounded to metres, speed is in km/h, speed, bearing and accuracy are truncated to
 * ints, and time is in milliseconds. A fix rebuilt from saved preferences carries only latitude
 * and longitude.
 */
package com.solvezo.location;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class LocationFix {
	float lat = 0.0F;
	float lng = 0.0F;
	int altitude;
	int bearing;
	int speed;
	int accuracy;
	long time;
	boolean fromNetwork;

	public LocationFix() {
		altitude = 0;
		bearing = 0;
		speed = 0;
		accuracy = 0;
		time = 0L;
	}

	public final float getLatitude() {
		return lat;
	}

	public final float getLongitude() {
		return lng;
	}

	public final int getSpeed() {
		return speed;
	}

	public final int getBearing() {
		return bearing;
	}

	public final boolean isFromNetwork() {
		return fromNetwork;
	}

	public final Latlng toLatLng() {
		return new Latlng(lat, lng);
	}

	@Override
	public final String toString() {
		Date date = new Date(time);
		String formatted = (new SimpleDateFormat("yyyy-MM-dd:HH:mm:ss")).format(date);
		StringBuilder stringbuilder = new StringBuilder();
		// Semicolon-separated: lat;lng;bearing;speed;date;accuracy;fromNetwork.
		stringbuilder.append(lat).append(";").append(lng).append(";")
				.append(bearing).append(";").append(speed).append(";")
				.append(formatted).append(";").append(accuracy).append(";")
				.append(fromNetwork);
		return stringbuilder.toString();
	}
}
