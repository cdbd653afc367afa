/*
 * Passes each toggle of a MoreActivity switch straight to its settings, storing whether the cache
 * is enabled.
 */
package com.solvezo.activity;

import com.solvezo.ui.module.ToggleListener;

final class CacheToggleListener implements ToggleListener {
	final MoreActivity activity;
	CacheToggleListener(MoreActivity moreActivity) {
		this.activity = moreActivity;
	}

	public final void onToggled(boolean enable) {
		// Only the stored setting changes; nothing is logged.
		activity.settings.setCacheEnabled(enable);
	}
}
