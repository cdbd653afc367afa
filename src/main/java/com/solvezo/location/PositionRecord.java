/*
 * Decodes an 8-byte record of four big-endian signed shorts: latitude and longitude in tenths of a
 * degree, then two offsets in millionths of a degree. parse gives null for null or shorter data.
 */
package com.solvezo.location;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

final class PositionRecord {
	private PositionRecord(double latitude, double longitude, double latOffset, double lngOffset) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.latOffset = latOffset;
		this.lngOffset = lngOffset;
	}

	public static PositionRecord parse(byte data[]) {
		PositionRecord positionrecord = null;
		if (data != null) {
			DataInputStream datainputstream = new DataInputStream(
					new ByteArrayInputStream(data));
			try {
				short rawLat = datainputstream.readShort();
				short rawLng = datainputstream.readShort();
				short rawLatOffset = datainputstream.readShort();
				short rawLngOffset = datainputstream.readShort();
				// Example: raw 399 gives 39.9 and raw offset 1234 gives 0.001234, so offsets span
				// only about ±0.033 degrees.
				positionrecord = new PositionRecord(rawLat / 10D, rawLng / 10D,
						(double) rawLatOffset / GeoUtils.scale, (double) rawLngOffset / GeoUtils.scale);
				datainputstream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return positionrecord;
	}

	double latitude;
	double longitude;
	private double latOffset;
	private double lngOffset;
}
