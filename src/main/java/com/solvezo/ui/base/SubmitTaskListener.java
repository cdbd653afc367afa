/*
 * Drives the submit request's screen feedback: shows dialog 0 on start, and on finish dismisses it
 * and parses the response status. Status 1 shows a success toast, clears the form and presses the
 * back button; any other status shows a failure toast, and a null response shows nothing.
 */
package com.solvezo.ui.base;

import android.widget.Toast;

import com.solvezo.R;
import com.solvezo.function.CommonResponse;
import com.solvezo.http.HttpResponse;
import com.solvezo.task.Task;
import com.solvezo.task.TaskListener;
import com.solvezo.task.TaskResult;

final class SubmitTaskListener implements TaskListener {
	final EditWorkRoadActivity activity;

	SubmitTaskListener(EditWorkRoadActivity activity) {
		this.activity = activity;
	}

	public final void onTaskStart(Task task) {
		activity.showDialog(0);
	}

	public final void onTaskFinished(Task task,
                                     TaskResult taskResult, HttpResponse response) {
		activity.dismissProgress();
		if (response != null) {
			if (CommonResponse.parseStatus(response).statusValue == 1) {
				Toast.makeText(activity, R.string.lang_submit_success, Toast.LENGTH_SHORT).show();
				activity.resetForm();

				activity.backButton.performClick();
			} else {
				Toast.makeText(activity, R.string.lang_submit_failure, Toast.LENGTH_SHORT).show();
			}
		}
	}

	public final String getTag() {
		return null;
	}
}
