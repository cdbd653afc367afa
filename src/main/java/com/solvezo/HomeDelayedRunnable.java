/*
 * Runnable that passes the held HomeActivity to the static HomeActivity.locateCity when run; the
 * byte constructor argument is ignored.
 */
package com.solvezo;

final class HomeDelayedRunnable implements Runnable {
	final HomeActivity activity;
	
	HomeDelayedRunnable(HomeActivity activity){
		this.activity = activity;
	}
	
	HomeDelayedRunnable(HomeActivity activity, byte unused) {
		this(activity);
	}
	
	@Override
	public final void run() {
		HomeActivity.locateCity(activity);
	}
}
