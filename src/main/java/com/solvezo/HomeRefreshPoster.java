/*
 * Runs a home traffic refresh by constructing a HomeInfoListener for the timer task's activity;
 * that constructor sends the request.
 */
package com.solvezo;

final class HomeRefreshPoster implements Runnable {

	final HomeRefreshTimerTask timerTask;
	
	HomeRefreshPoster(HomeRefreshTimerTask timerTask) {
		this.timerTask = timerTask;
	}

	@Override
	public final void run() {
			new HomeInfoListener(this.timerTask.activity);
	}
}
