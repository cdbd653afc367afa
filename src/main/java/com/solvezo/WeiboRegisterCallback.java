/*
 * Handles the result of a register request for the home screen. On an OK task with status 1, it
 * saves the returned user id and the device credentials, then posts a HomeTopicLoader on the
 * activity's handler. Any other status shows the register error.
 */
package com.solvezo;

import com.solvezo.function.CommonResponse;
import com.solvezo.http.HttpResponse;
import com.solvezo.common.NetworkUtil;
import com.solvezo.lkRadio.Config;
import com.solvezo.task.Task;
import com.solvezo.task.TaskListenerAdapter;
import com.solvezo.task.TaskResult;

final class WeiboRegisterCallback extends TaskListenerAdapter {
	final HomeActivity homeActivity;

	WeiboRegisterCallback(HomeActivity home) {
		this.homeActivity = home;
	}

	@Override
	public final void onTaskStart(Task task) {
	}

	@Override
	public final void onTaskFinished(Task task,
			TaskResult result, HttpResponse response) {
		// A task result other than OK returns without showing any error.
		if (result != TaskResult.OK)
			return;

		CommonResponse reply = CommonResponse.parseUser(response);
		if (reply.statusValue == 1) {
			// resultText is parsed as a decimal long, so text that is not a number throws
			// NumberFormatException here.
			LKApplication.userId = Long.valueOf(reply.resultText).longValue();
			LKApplication.saveUserId(LKApplication.userId);
			LKApplication.saveCredentials(NetworkUtil.getDeviceId(),
					Config.getDevicePassword(), null);
			this.homeActivity.handler.post(new HomeTopicLoader(this.homeActivity));
		} else {
			HomeActivity.showRegisterError(this.homeActivity);
		}
	}

	@Override
	public final String getTag() {
		return "listerRegisterWeibo";
	}
}
