/*
 * Each time the toggle changes, stores the notification on/off flag through MoreActivity's
 * settings and then records analytics event 35.
 */
package com.solvezo.activity;

import com.solvezo.LKApplication;
import com.solvezo.ui.module.ToggleListener;

final class MessageToggleListener implements ToggleListener {
	final MoreActivity activity;
	MessageToggleListener(MoreActivity moreActivity) {
		this.activity = moreActivity;
	}

	public final void onToggled(boolean enable) {
		activity.settings.setNotifyEnabled(enable);

		LKApplication.logEvent(35);
	}
}
