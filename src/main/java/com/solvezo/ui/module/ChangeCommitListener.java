/*
 * Pushes the hour and minute wheels' current items into the picker's time whenever a wheel changes
 * while no scroll is running.
 */
package com.solvezo.ui.module;

import com.solvezo.wheel.widget.WheelChangedListener;

final class ChangeCommitListener implements WheelChangedListener {

	final WheelTimePicker picker;
	
	ChangeCommitListener(WheelTimePicker picker) {
		this.picker = picker;
	}
	
	@Override
	public final void onChanged() {
		// Changes during a scroll are ignored. onScrollEnd commits the final position instead.
		if (!picker.scrolling) {
			// updating is true only while setTime runs and is cleared right after.
			picker.updating = true;
			picker.setTime(picker.hourWheel.getCurrentItem(), picker.minuteWheel.getCurrentItem());
			picker.updating = false;
		}
	}
}
