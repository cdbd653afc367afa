package com.solvezo.ui.module;

import com.solvezo.wheel.widget.WheelValueListener;
import com.solvezo.wheel.widget.WheelView;

/**
 * Moves whichever wheel reports a new value to that item, passing true to setCurrentItem; one
 * instance serves both picker wheels.
 */
final class ValueChangeListener implements WheelValueListener {

	final WheelTimePicker picker;
	
	ValueChangeListener(WheelTimePicker picker) {
		this.picker = picker;
	}
	
	@Override
	public final void onValueChanged(WheelView wheel, int newValue) {
		wheel.setCurrentItem(newValue, true);
	}
}
