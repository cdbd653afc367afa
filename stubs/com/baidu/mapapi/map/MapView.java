/*
 * Stand-in for Baidu's map SDK (a renderer and search service that can't run here): a plain view
 * that holds overlays and draws each route overlay as a line scaled to its bounds.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MapView extends View {

	private final MapController controller = new MapController();
	private final List<Object> overlays = new ArrayList<Object>();

	public MapView(Context context) {
		super(context);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Shows no zoom buttons here, unlike Baidu's MapView, which shows built-in zoom controls when
	 * enabled.
	 */
	public void setBuiltInZoomControls(boolean enable) {
	}

	public MapController getController() {
		return controller;
	}

	public List<Object> getOverlays() {
		return overlays;
	}

	public void refresh() {
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		for (Object overlay : overlays) {
			if (overlay instanceof RouteOverlay) {
				((RouteOverlay) overlay).draw(canvas, getWidth(), getHeight());
			}
		}
	}
}
