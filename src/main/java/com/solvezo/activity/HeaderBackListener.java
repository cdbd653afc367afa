/*
 * Reuses HeaderClickListener, building a new one for each click, so both header buttons leave
 * EditAlertActivity through the same simulated back key.
 */
package com.solvezo.activity;

import android.view.View;

/**
 * The header's back button goes the back key's way too.
 */
final class HeaderBackListener implements View.OnClickListener {
	final EditAlertActivity activity;

	HeaderBackListener(EditAlertActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		new HeaderClickListener(activity).onClick(view);
	}
}
