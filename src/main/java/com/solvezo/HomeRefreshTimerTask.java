/*
 * Timer task that, on each tick, posts a HomeRefreshPoster to the activity's handler, so the
 * refresh runs on that handler's thread rather than on the timer thread.
 */
package com.solvezo;

import java.util.TimerTask;

final class HomeRefreshTimerTask extends TimerTask {

	final HomeActivity activity;
	
	HomeRefreshTimerTask(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.handler.post(new HomeRefreshPoster(this));
	}
}
