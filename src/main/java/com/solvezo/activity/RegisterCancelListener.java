/*
 * Calls cancel(true) on LoginActivity's register task when the progress dialog is cancelled; it
 * does nothing while that task is null.
 */
package com.solvezo.activity;

import android.content.DialogInterface;

/**
 * Cancelling the progress dialog stops the running registration.
 */
final class RegisterCancelListener implements DialogInterface.OnCancelListener {
	final LoginActivity activity;

	RegisterCancelListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		if (activity.registerTask != null) {
			activity.registerTask.cancel(true);
		}
	}
}
