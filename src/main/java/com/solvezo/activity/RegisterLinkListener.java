/*
 * Asks LoginActivity to show the view for the login_dialog layout id when clicked.
 */
package com.solvezo.activity;

import android.view.View;

import com.solvezo.R;

/**
 * The register view's link back to the login view.
 */
final class RegisterLinkListener implements View.OnClickListener {
	final LoginActivity activity;

	RegisterLinkListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.showView(R.layout.login_dialog);
	}
}
