/*
 * A click handler for a PushActivity that ignores the clicked view.
 */
package com.solvezo.activity;

import android.view.View;

final class PushExitListener implements View.OnClickListener {
	final PushActivity activity;
	PushExitListener(PushActivity pushActivity) {
		this.activity = pushActivity;
	}

	public final void onClick(View view) {
		// This delegates to PushActivity.exitActivity and adds nothing of its own.
		activity.exitActivity();
	}
}
