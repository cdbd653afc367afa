package com.solvezo.ui.module;

import com.solvezo.wheel.widget.WheelChangedListener;

/**
 * Registered on both wheels, but it does nothing on change.
 */
final class ScrollEndListener implements WheelChangedListener {

	final WheelTimePicker picker;

	ScrollEndListener(WheelTimePicker picker) {
		this.picker = picker;
	}

	@Override
	public final void onChanged() { }
}
