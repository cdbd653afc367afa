/*
 * Keeps the screen on while the toggle is enabled. Each change is stored through
 * settings.setSoundEnabled and logged as event 49. The wake lock is then acquired or released, and
 * it lives in MoreActivity's wakeLock and powerManager fields, which are shared with that
 * activity.
 */
package com.solvezo.activity;

import android.content.Context;
import android.os.PowerManager;

import com.solvezo.LKApplication;
import com.solvezo.ui.module.ToggleListener;

final class KeepScreenOnListener implements ToggleListener {
	final MoreActivity activity;
	KeepScreenOnListener(MoreActivity moreActivity) {
		this.activity = moreActivity;
	}

	public final void onToggled(boolean enable) {
		activity.settings.setSoundEnabled(enable);

		LKApplication.logEvent(49);

		if (enable) {
			// The lock is built from the power service on the first enable and reused on later
			// ones.
			if (activity.wakeLock != null) {
				activity.wakeLock.acquire();
			} else {
				activity.powerManager = (PowerManager) activity
						.getSystemService(Context.POWER_SERVICE);
				activity.wakeLock = activity.powerManager.newWakeLock(
						PowerManager.FULL_WAKE_LOCK, "My Lock");
				activity.wakeLock.acquire();
			}
		} else {
			// Release is called only on a held lock, because releasing an unheld reference-counted
			// lock throws; disabling before any enable finds a null lock and does nothing.
			if (activity.wakeLock != null) {
				if (activity.wakeLock.isHeld()) {
					activity.wakeLock.release();
				}
			}
		}
	}
}
