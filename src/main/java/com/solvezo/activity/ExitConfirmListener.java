/*
 * Finishes LoginActivity when a dialog button is pressed, whichever button it is.
 */
package com.solvezo.activity;

import android.content.DialogInterface;

/**
 * Confirming the exit dialog closes the login screen.
 */
final class ExitConfirmListener implements DialogInterface.OnClickListener {
	final LoginActivity activity;

	ExitConfirmListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
