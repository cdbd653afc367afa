/*
 * Ends EditAlertActivity after detaching its item.
 */
package com.solvezo.activity;

import android.view.View;

/**
 * Deletes the alert from the phone, and its list reloads on result 102.
 */
final class ButtonClickListener implements View.OnClickListener {
	final EditAlertActivity activity;

	ButtonClickListener(EditAlertActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		if (activity.item != null) {
			activity.item.detach(activity);
		}
		// The result code is set even when there is no item, so the caller reloads in both cases.
		activity.setResult(102);
		activity.finish();
	}
}
