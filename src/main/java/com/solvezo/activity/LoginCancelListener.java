/*
 * Calls cancel(true) on LoginActivity's login task when the dialog is cancelled; it does nothing
 * while that task is null.
 */
package com.solvezo.activity;

import android.content.DialogInterface;

/**
 * Cancelling the progress dialog stops the running login.
 */
final class LoginCancelListener implements DialogInterface.OnCancelListener {
	final LoginActivity activity;

	LoginCancelListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		if (activity.loginTask != null) {
			activity.loginTask.cancel(true);
		}
	}
}
