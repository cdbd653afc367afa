package com.solvezo.location;

public final class GeoUtils {

	private static int earthRadius = 6371;
	/**
	 * Fixed-point factor for micro-degrees. 116.397 becomes 116397000, and 180 degrees still fits
	 * in an int.
	 */
	public static int scale = 1000000;
	static double epsilon;

	static {
		epsilon = 5E-006D;
	}

	/**
	 * Returns metres, or 0 when any coordinate is out of range, the same as for identical points.
	 */
	public static double distance(Latlng latlng, Latlng latlng1) {
		double lat1 = latlng.getLatitude();
		double lng1 = latlng.getLongitude();
		double lat2 = latlng1.getLatitude();
		double lng2 = latlng1.getLongitude();
		double result;
		if (lng1 > 180D || lng1 < -180D || lng2 > 180D || lng2 < -180D || lat1 > 90D
				|| lat1 < -90D || lat2 > 90D || lat2 < -90D)
			result = 0.0D;
		else
			// Spherical law of cosines, rounded down to whole 100 m; the cosine is kept at most 1, so
			// the same point gives 0 and not NaN
			result = Math
					.floor(Math
							.floor(Math
									.acos(Math.min(1D, Math.cos(0.017453292D * lat1)
											* Math
													.cos(0.017453292D
															* lat2)
											* Math
													.cos(0.017453292D
															* (lng1 - lng2))
											+ Math.sin(0.017453292D
													* lat1)
											* Math
													.sin(0.017453292D
															* lat2))) * 6378137D) / 100D) * 100D;
		return result;
	}

	public static int scaleToInt(double value) {
		// The cast truncates toward zero, so -0.0000015 becomes -1.
		return (int) (value * scale);
	}
}
