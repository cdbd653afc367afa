/*
 * Stand-in for Baidu's map SDK (a renderer and search service that can't run here): an overlay
 * holding one route, drawn by MapView as a polyline.
 */
package com.baidu.mapapi.map;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.baidu.mapapi.search.MKRoute;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public class RouteOverlay {

	private GeoPoint[] points = new GeoPoint[0];

	/**
	 * Both arguments are ignored in this stub, and draw fits the route to the given view size,
	 * unlike Baidu's SDK, where the overlay is placed through the MapView's projection and zoom.
	 */
	public RouteOverlay(Activity activity, MapView mapView) {
	}

	public void setData(MKRoute route) {
		points = route.getPoints();
	}

	public int getLatSpanE6() {
		int min = Integer.MAX_VALUE, max = Integer.MIN_VALUE;
		for (GeoPoint p : points) {
			min = Math.min(min, p.getLatitudeE6());
			max = Math.max(max, p.getLatitudeE6());
		}
		return points.length == 0 ? 0 : max - min;
	}

	public int getLonSpanE6() {
		int min = Integer.MAX_VALUE, max = Integer.MIN_VALUE;
		for (GeoPoint p : points) {
			min = Math.min(min, p.getLongitudeE6());
			max = Math.max(max, p.getLongitudeE6());
		}
		return points.length == 0 ? 0 : max - min;
	}

	/**
	 * Draws the route scaled into the given size with a 10% margin, north up.
	 */
	void draw(Canvas canvas, int width, int height) {
		if (points.length == 0) {
			return;
		}
		int minLat = Integer.MAX_VALUE, minLon = Integer.MAX_VALUE;
		for (GeoPoint p : points) {
			minLat = Math.min(minLat, p.getLatitudeE6());
			minLon = Math.min(minLon, p.getLongitudeE6());
		}
		float latSpan = Math.max(1, getLatSpanE6()), lonSpan = Math.max(1, getLonSpanE6());
		Path path = new Path();
		for (int i = 0; i < points.length; i++) {
			float x = width * (0.1f + 0.8f * (points[i].getLongitudeE6() - minLon) / lonSpan);
			float y = height * (0.9f - 0.8f * (points[i].getLatitudeE6() - minLat) / latSpan);
			if (i == 0) {
				path.moveTo(x, y);
			} else {
				path.lineTo(x, y);
			}
		}
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.BLUE);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(6);
		canvas.drawPath(path, paint);
	}
}
