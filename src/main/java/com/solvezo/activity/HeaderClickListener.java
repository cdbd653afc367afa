/*
 * Leaves EditAlertActivity by dispatching a back key press to it, so whatever the activity does
 * for the back key runs here too.
 */
package com.solvezo.activity;

import android.view.KeyEvent;
import android.view.View;

/**
 * The header's done button: leaves the alert as the back key does, sending the changes first.
 */
final class HeaderClickListener implements View.OnClickListener {
	final EditAlertActivity activity;

	HeaderClickListener(EditAlertActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Both a down and an up event are sent, just as a real key press delivers both.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}
}
