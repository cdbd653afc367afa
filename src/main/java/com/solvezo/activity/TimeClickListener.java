/*
 * Flips the activity's time picker between VISIBLE and GONE, so any state other than VISIBLE,
 * INVISIBLE included, shows the picker.
 */
package com.solvezo.activity;

import android.view.View;

/**
 * Tapping the time opens or closes the time picker.
 */
final class TimeClickListener implements View.OnClickListener {
	final EditAlertActivity activity;

	TimeClickListener(EditAlertActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.timePicker.setVisibility(activity.timePicker.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}
}
