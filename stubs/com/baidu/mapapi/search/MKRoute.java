/*
 * Stand-in for Baidu's map SDK (a renderer and search service that can't run here): one route,
 * as the points it passes through.
 */
package com.baidu.mapapi.search;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MKRoute {

	private final GeoPoint[] points;

	MKRoute(GeoPoint... points) {
		this.points = points;
	}

	public GeoPoint[] getPoints() {
		return points;
	}
}
