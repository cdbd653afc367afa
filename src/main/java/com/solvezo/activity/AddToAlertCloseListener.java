/*
 * A dialog button handler that ends AddToAlertActivity whichever button was pressed.
 */
package com.solvezo.activity;

import android.content.DialogInterface;

/**
 * Every alarm holds the road already: confirming closes the screen.
 */
final class AddToAlertCloseListener implements DialogInterface.OnClickListener {
	final AddToAlertActivity activity;

	AddToAlertCloseListener(AddToAlertActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
