/*
 * Stand-in for Baidu's map SDK (a renderer and search service that can't run here): the map's
 * camera control. The stand-in map always fits its overlays to the view, so these do nothing.
 */
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {

	public void setZoom(float zoom) {
	}

	public void enableClick(boolean enable) {
	}

	public void zoomToSpan(int latSpanE6, int lonSpanE6) {
	}

	public void animateTo(GeoPoint point) {
	}
}
