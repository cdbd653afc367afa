/*
 * Carries one trend and an action code to apply on LiveActivity, then refreshes the trend adapter
 * so the rows redraw.
 */
package com.solvezo.activity;

import com.solvezo.model.TrendBase;

/**
 * Marks the trend that starts playing (action 1) and clears the mark when it ends (4) or fails (3).
 */
final class TrendActionRunnable implements Runnable {

	final LiveActivity activity;
	private final TrendBase trend;
	private final int action;

	TrendActionRunnable(LiveActivity activity, TrendBase trend, int action) {
		this.activity = activity;
		this.trend = trend;
		this.action = action;
	}

	@Override
	public final void run() {
		// Any action other than 1 clears the selection, not only 3 and 4.
		activity.selectTrend(action == 1 ? trend : null);
		activity.trendAdapter.refresh();
	}
}
