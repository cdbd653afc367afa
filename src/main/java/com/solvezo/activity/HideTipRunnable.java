/*
 * Each time it runs, it hides the tip view it was built with.
 */
package com.solvezo.activity;

import android.view.View;

final class HideTipRunnable implements Runnable {

	final LiveActivity activity;
	private final View tipView;

	HideTipRunnable(LiveActivity activity, View tipView) {
		this.activity = activity;
		this.tipView = tipView;
	}

	@Override
	public final void run() {
		tipView.setVisibility(View.GONE);
	}
}
