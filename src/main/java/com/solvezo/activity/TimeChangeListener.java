/*
 * Copies each new hour and minute from the wheel picker into the edited alarm and sets the
 * activity's changed flag.
 */
package com.solvezo.activity;

import com.solvezo.ui.module.PickerListener;
import com.solvezo.ui.module.WheelTimePicker;

/**
 * A new time goes to the alert, and back then sends it.
 */
final class TimeChangeListener implements PickerListener {
	final EditAlertActivity activity;

	TimeChangeListener(EditAlertActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onTimeChanged(WheelTimePicker view, int hour, int minute) {
		activity.item.getAlarm().hour = hour;
		activity.item.getAlarm().minutes = minute;
		activity.changed = true;
	}
}
