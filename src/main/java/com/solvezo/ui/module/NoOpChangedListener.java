/*
 * A change listener that keeps its picker reference but never reads it; onChanged returns at once.
 */
package com.solvezo.ui.module;

import com.solvezo.wheel.widget.WheelChangedListener;

/**
 * Registered on both wheels, but it does nothing on change.
 */
final class NoOpChangedListener implements WheelChangedListener {

	final WheelTimePicker picker;

	NoOpChangedListener(WheelTimePicker picker) {
		this.picker = picker;
	}

	@Override
	public final void onChanged() { }
}
