package com.solvezo;

final class GeoClickListener implements Runnable {

	final HomeActivity activity;
	
	GeoClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Each run registers a new holder as this request's callback.
		HomeListener notifier = new GeoViewHolder(this);
		DataManager.getInstance().requestUpdate(notifier);
	}
}
