/*
 * Reads the status from the server's reply. Status 1 shows a success toast and refreshes the add
 * button; anything else goes to AlertUtils.showError.
 */
package com.solvezo.activity;

import android.widget.Toast;

import com.solvezo.R;
import com.solvezo.function.CommonResponse;
import com.solvezo.http.HttpResponse;
import com.solvezo.task.Task;
import com.solvezo.task.TaskListenerAdapter;
import com.solvezo.task.TaskResult;
import com.solvezo.util.AlertUtils;

/**
 * The server's reply to an alarm changed from the detail's dialog.
 */
final class DetailTaskListener extends TaskListenerAdapter {
	final LukuangDetailActivity activity;

	DetailTaskListener(LukuangDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onTaskFinished(Task task, TaskResult result, HttpResponse response) {
		CommonResponse status = CommonResponse.parseStatus(response);
		// A null status takes the error branch and is passed on as null.
		if (status != null && status.statusValue == 1) {
			Toast.makeText(activity, R.string.success_add_to_alert, Toast.LENGTH_SHORT).show();
			// The button is refreshed only on success, after AlertConfirmListener has already
			// updated checkedFlags.
			activity.updateAddButton();
		} else {
			AlertUtils.showError(activity, status);
		}
	}

	@Override
	public final String getTag() {
		return null;
	}
}
