package com.solvezo.activity;

import com.solvezo.ui.module.ToggleListener;

/**
 * Passes each toggle change straight to MoreActivity's settings as the vibrate flag, with no
 * analytics event.
 */
final class ShakeToggleListener implements ToggleListener {
	final MoreActivity activity;
	ShakeToggleListener(MoreActivity moreActivity) {
		this.activity = moreActivity;
	}

	public final void onToggled(boolean enable) {
		activity.settings.setVibrateEnabled(enable);
	}
}
