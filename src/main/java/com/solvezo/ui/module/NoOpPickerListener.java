/*
 * PickerListener that ignores every time change; WheelTimePicker uses it as its default.
 */
package com.solvezo.ui.module;

final class NoOpPickerListener implements PickerListener {
	@Override
	public final void onTimeChanged(WheelTimePicker view, int hour, int minute) { }
}
