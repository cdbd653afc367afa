package com.solvezo;

import com.umeng.socialize.controller.SocializeController;

final class WeiboUserInfoRunnable implements Runnable {
	final HomeActivity homeActivity;

	WeiboUserInfoRunnable(HomeActivity paramHomeActivity) {
		this.homeActivity = paramHomeActivity;
	}

	/**
	 * Requests the social user info; WeiboFetchUserListener uploads the bound accounts when it
	 * arrives.
	 */
	public final void run() {
		SocializeController.getController(
				"Android", SocializeController.RequestType.SOCIAL).getUserInfo(this.homeActivity,
				new WeiboFetchUserListener(this));
	}
}
