/*
 * Undoes the locked state of LiveActivity's press button by clearing its selection and restoring
 * the activity's touch listener.
 */
package com.solvezo.activity;

/**
 * Gives the report button its touch listener back after lockPressButton took it away.
 */
final class PressButtonUnlockRunnable implements Runnable {

	final LiveActivity activity;

	PressButtonUnlockRunnable(LiveActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.pressButton.setSelected(false);
		activity.pressButton.setOnTouchListener(activity.touchListener);
	}
}
