/*
 * When the wait dialog is cancelled, cancels the activity's current task, which must be non-null
 * by then.
 */
package com.solvezo.ui.base;

import android.content.DialogInterface;

final class ProgressCancelListener implements DialogInterface.OnCancelListener {

	final BaseActivity activity;

	ProgressCancelListener(BaseActivity activity) {
		this.activity = activity;
	}

	public final void onCancel(DialogInterface dialog) {
		activity.currentTask.cancel(true);
	}
}
