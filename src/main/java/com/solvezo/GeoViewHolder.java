package com.solvezo;

import android.content.Intent;
import android.view.View;

import com.solvezo.activity.QueryActivity;
import com.solvezo.model.draw.VmsManager;

/**
 * Forwards data update callbacks to the home activity through the click listener.
 */
final class GeoViewHolder implements HomeListener {
	
	final GeoClickListener listener;
	
	GeoViewHolder(GeoClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onDataChanged() {
		// Query screens learn of changed data through this broadcast.
		Intent intent = new Intent(QueryActivity.ACTION_QUERY_DATA_CHANGE);
		listener.activity.sendBroadcast(intent);
	}

	@Override
	public final void onDataLoaded() {
		listener.activity.mapOverlay.setEnabled(false);
		if(listener.activity.mapOverlay != null) {
			listener.activity.mapOverlay.refresh();
		}
		
		// The loading view is hidden only if it is still showing.
		if(listener.activity.loadingView != null && 
				listener.activity.loadingView.getVisibility() == View.VISIBLE) {
			listener.activity.loadingView.setVisibility(View.GONE);
		}
	}
	
	@Override
	public final void onOverlayRefresh() {
		listener.activity.mapOverlay.refresh();
	}
	
	@Override
	public final void onVmsUpdated() {
		// The first VMS entry becomes the one VmsDrawer shows.
		VmsDrawer.setCurrentVms(VmsManager.getInstance().getFirstVms());
	}
}
