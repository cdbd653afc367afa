/*
 * Works for any Activity, since it only calls finish on the one it was given; the clicked view is
 * ignored.
 */
package com.solvezo.activity;

import android.app.Activity;
import android.view.View;

/**
 * The header's back button: it finishes the screen.
 */
final class BackClickListener implements View.OnClickListener {

	final Activity activity;

	BackClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
