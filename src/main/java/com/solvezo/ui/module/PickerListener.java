/*
 * Callback that WheelTimePicker calls with its hour and minute after setHour or setMinute.
 */
package com.solvezo.ui.module;

public interface PickerListener {

	void onTimeChanged(WheelTimePicker view, int hour, int minute);

}
