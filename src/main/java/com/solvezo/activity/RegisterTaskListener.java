/*
 * The register counterpart of LoginTaskListener. It opens the progress dialog with the register
 * layout id, then passes the reply, with the typed mail, password and nickname, to the shared
 * onUser.
 */
package com.solvezo.activity;

import com.solvezo.R;
import com.solvezo.http.HttpResponse;
import com.solvezo.task.Task;
import com.solvezo.task.TaskListener;
import com.solvezo.task.TaskResult;

final class RegisterTaskListener implements TaskListener {
	final LoginActivity activity;

	RegisterTaskListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onTaskStart(Task task) {
		activity.showDialog(R.layout.register_dialog);
	}

	@Override
	public final void onTaskFinished(Task task, TaskResult result, HttpResponse response) {
		LoginTaskListener.onUser(activity, R.layout.register_dialog, response, activity.registerMailInput.getText().toString(),
				activity.registerPasswordInput.getText().toString(), activity.nickNameInput.getText().toString());
	}

	@Override
	public final String getTag() {
		return "register";
	}
}
