/*
 * Adds a batch of trends to LiveActivity's trend adapter and hides its empty text.
 */
package com.solvezo.activity;

import android.view.View;

import java.util.ArrayList;

/**
 * Puts newly received trends at the top of the list.
 */
final class TrendListRunnable implements Runnable {

	final LiveActivity activity;
	private final ArrayList trends;

	TrendListRunnable(LiveActivity activity, ArrayList trends) {
		this.activity = activity;
		this.trends = trends;
	}

	@Override
	public final void run() {
		activity.trendAdapter.addItems(trends);
		// The empty text is hidden even when the batch is empty.
		activity.emptyText.setVisibility(View.GONE);
	}
}
