/*
 * Asks the social controller for the user's info, with the home activity as context, and passes
 * the answer to a WeiboFetchUserListener that links back here.
 */
package com.solvezo;

import com.umeng.socialize.controller.SocializeController;

final class WeiboUserInfoRunnable implements Runnable {
	final HomeActivity homeActivity;

	WeiboUserInfoRunnable(HomeActivity home) {
		this.homeActivity = home;
	}

	public final void run() {
		SocializeController.getController(
				"Android", SocializeController.RequestType.SOCIAL).getUserInfo(this.homeActivity,
				new WeiboFetchUserListener(this));
	}
}
