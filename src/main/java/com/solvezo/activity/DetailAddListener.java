/*
 * Passes the detail's geo item to LukuangDetailActivity's static dialog method when the view is
 * clicked.
 */
package com.solvezo.activity;

import android.view.View;

/**
 * The add button opens the choice of alarms for the detail's road.
 */
final class DetailAddListener implements View.OnClickListener {
	final LukuangDetailActivity activity;

	DetailAddListener(LukuangDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		LukuangDetailActivity.showAddToAlertDialog(activity, activity.detail.geoItem);
	}
}
