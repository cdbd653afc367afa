/*
 * Asks LoginActivity to show the view for the register_dialog layout id when clicked.
 */
package com.solvezo.activity;

import android.view.View;

import com.solvezo.R;

/**
 * The login view's link to the register view.
 */
final class LoginLinkListener implements View.OnClickListener {
	final LoginActivity activity;

	LoginLinkListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.showView(R.layout.register_dialog);
	}
}
