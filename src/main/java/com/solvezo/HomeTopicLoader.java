/*
 * Runnable that starts the user-settings request for LKApplication.userId, stores it as the
 * activity's topicTask and routes its reply to a HomeTopicListener.
 */
package com.solvezo;

final class HomeTopicLoader implements Runnable {

	final HomeActivity activity;
	
	HomeTopicLoader(HomeActivity activity) {
		this.activity = activity;
	}

	HomeTopicLoader(HomeActivity activity, byte unused) {
		this(activity);
	}

	@Override
	public final void run() {
		activity.topicTask = LKApplication.radioApi.createUserSettingsTask(""
				+ LKApplication.userId);

		activity.topicTask.setListener(new HomeTopicListener(this));
		activity.topicTask.execute(); // 获取话题描述，用户名名次和等级
	}
}
