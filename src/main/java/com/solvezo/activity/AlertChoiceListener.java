/*
 * Records each tick in the multi-choice alarm dialog into LukuangDetailActivity.checkedSnapshot,
 * which AlertConfirmListener later compares with checkedFlags.
 */
package com.solvezo.activity;

import android.content.DialogInterface;

/**
 * Keeps the alarms ticked in the dialog.
 */
final class AlertChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
	final LukuangDetailActivity activity;

	AlertChoiceListener(LukuangDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which, boolean isChecked) {
		// which is the row index, so the snapshot array needs one slot per row.
		activity.checkedSnapshot[which] = isChecked;
	}
}
