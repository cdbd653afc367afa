/*
 * Receives DataManager's callbacks for one update request made by CityDataReloadRunnable, and
 * applies them to the HomeActivity that runnable holds. Changed data and VMS updates go out as
 * broadcasts. A finished load marks the app's data as loaded, redraws the city view and hides the
 * loading layout.
 */
package com.solvezo;

import android.content.Intent;
import android.view.View;

import com.solvezo.activity.QueryActivity;
import com.solvezo.model.draw.VmsManager;

/**
 * Forwards data update callbacks to the home activity through the click listener.
 */
final class CityDataListener implements HomeListener {
	
	final CityDataReloadRunnable listener;
	
	CityDataListener(CityDataReloadRunnable listener) {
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
		listener.activity.cityView.setBackgroundOnly(false);
		// Set before the redraw below, so code run by the redraw already sees the data as loaded.
		LKApplication.dataLoaded = true;
		if(listener.activity.cityView != null) {
			listener.activity.cityView.redraw();
		}
		
		// The loading view is hidden only if it is still showing.
		if(listener.activity.loadingLayout != null && 
				listener.activity.loadingLayout.getVisibility() == View.VISIBLE) {
			listener.activity.loadingLayout.setVisibility(View.GONE);
		}
	}
	
	@Override
	public final void onOverlayRefresh() {
		listener.activity.cityView.redraw();
	}
	
	@Override
	public final void onVmsUpdated() {
		// The first VMS entry becomes the one VmsDrawer shows, and the board screen draws it again.
		VmsDrawer.setCurrentVms(VmsManager.getInstance().getFirstVms());
		listener.activity.sendBroadcast(new Intent(VmsDrawer.refreshAction));
	}
}
