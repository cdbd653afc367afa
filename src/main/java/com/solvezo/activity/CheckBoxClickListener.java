/*
 * Copies the check box's state into the edited alarm and marks the activity's edits as changed.
 */
package com.solvezo.activity;

import android.view.View;

/**
 * Switches the alert on or off; back then stores it.
 */
final class CheckBoxClickListener implements View.OnClickListener {
	final EditAlertActivity activity;

	CheckBoxClickListener(EditAlertActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.item.getAlarm().enabled = activity.checkBox.isChecked();
		activity.changed = true;
	}
}
