/*
 * When run, sets MyChannelActivity's empty view on its list.
 */
package com.solvezo.activity;

/**
 * Lets the channel list show its empty view whenever it holds no channel.
 */
final class ResumeRefresher implements Runnable {
	final MyChannelActivity activity;

	ResumeRefresher(MyChannelActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.listView.setEmptyView(activity.emptyView);
	}
}
