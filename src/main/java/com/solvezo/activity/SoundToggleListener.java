package com.solvezo.activity;

import com.solvezo.ui.module.ToggleListener;

final class SoundToggleListener implements ToggleListener {
	final MoreActivity activity;
	SoundToggleListener(MoreActivity moreActivity) {
		this.activity = moreActivity;
	}

	public final void onToggled(boolean enable) {
		// Only the stored setting changes; nothing is logged.
		activity.settings2.setCacheEnabled(enable);
	}
}
