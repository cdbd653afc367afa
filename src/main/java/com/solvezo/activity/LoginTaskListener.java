/*
 * Drives the login task's progress dialog and result for LoginActivity. On start it opens the
 * dialog with the login layout id. On finish it reads the typed mail and password and hands the
 * reply to onUser, which RegisterTaskListener also calls with its own dialog id and a nickname.
 */
package com.solvezo.activity;

import android.widget.Toast;

import com.solvezo.LKApplication;
import com.solvezo.R;
import com.solvezo.function.CommonResponse;
import com.solvezo.http.HttpResponse;
import com.solvezo.task.Task;
import com.solvezo.task.TaskListener;
import com.solvezo.task.TaskResult;

final class LoginTaskListener implements TaskListener {
	final LoginActivity activity;

	LoginTaskListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onTaskStart(Task task) {
		activity.showDialog(R.layout.login_dialog);
	}

	@Override
	public final void onTaskFinished(Task task, TaskResult result, HttpResponse response) {
		// Login has no nickname, so null is stored with the credentials.
		onUser(activity, R.layout.login_dialog, response, activity.mailInput.getText().toString(),
				activity.passwordInput.getText().toString(), null);
	}

	/**
	 * Status 1 carries the user id; the account, password and nickname are kept for the next start
	 * and the app goes home. Any other status shows the server's message.
	 */
	static void onUser(LoginActivity activity, int dialogId, HttpResponse response, String mail, String password, String nick) {
		// The dialog is dismissed before parsing, so it closes on failure too.
		activity.dismissDialog(dialogId);
		CommonResponse user = CommonResponse.parseUser(response);
		if (user.statusValue == 1) {
			// Long.valueOf throws NumberFormatException if resultText is not a decimal number.
			LKApplication.userId = Long.valueOf(user.resultText).longValue();
			LKApplication.saveUserId(LKApplication.userId);
			LKApplication.saveCredentials(mail, password, nick);
			LKApplication.radioApi.saveCredentials(mail, password, "");
			activity.gotoHome();
		} else {
			Toast.makeText(activity, user.resultText, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public final String getTag() {
		return "login";
	}
}
