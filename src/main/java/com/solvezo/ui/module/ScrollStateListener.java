/*
 * Tracks scrolling on both wheels of a WheelTimePicker: the scrolling flag is true from scroll
 * start to scroll end, and at the end the picker's time is set from the items both wheels now
 * show.
 */
package com.solvezo.ui.module;

import com.solvezo.wheel.widget.WheelScrollListener;

final class ScrollStateListener implements WheelScrollListener {

	final WheelTimePicker picker;

	ScrollStateListener(WheelTimePicker picker) {
		this.picker = picker;
	}

	@Override
	public final void onScrollStart() {
		picker.scrolling = true;
	}

	@Override
	public final void onScrollEnd() {
		picker.scrolling = false;
		// The updating flag is raised only while setTime runs, and setTime notifies the picker's
		// listener twice, once for the hour and once for the minute.
		picker.updating = true;
		picker.setTime(picker.hourWheel.getCurrentItem(), picker.minuteWheel.getCurrentItem());
		picker.updating = false;
	}
}
