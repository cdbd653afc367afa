/*
 * A lazily created single instance keeps the last toast, so show can cancel it before making and
 * showing the next one.
 */
package com.solvezo;

import android.widget.Toast;

import com.solvezo.common.AppConfig;

/**
 * Shows short status messages; a new one replaces the one still showing.
 */
public final class ToastManager {

	private static ToastManager instance;
	private Toast toast;

	public static ToastManager getInstance() {
		if (instance == null) {
			instance = new ToastManager();
		}
		return instance;
	}

	public final void show(String text) {
		if (toast != null) {
			// Cancelling first stops messages from queueing behind one another.
			toast.cancel();
		}
		toast = Toast.makeText(AppConfig.getContext(), text, Toast.LENGTH_SHORT);
		toast.show();
	}
}
