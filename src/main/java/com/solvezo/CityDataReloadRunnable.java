/*
 * Asks DataManager for a data update each time it runs, with a CityDataListener that reports back
 * to the given home activity.
 */
package com.solvezo;

final class CityDataReloadRunnable implements Runnable {

	final HomeActivity activity;
	
	CityDataReloadRunnable(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Each run registers a new holder as this request's callback.
		HomeListener notifier = new CityDataListener(this);
		DataManager.getInstance().requestUpdate(notifier);
	}
}
