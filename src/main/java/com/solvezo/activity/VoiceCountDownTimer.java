/*
 * Updates the voice meter each second while counting down; at the end it feeds a synthetic up
 * event to the press button's touch listener.
 */
package com.solvezo.activity;

import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.MotionEvent;

/**
 * Counts the 15 seconds a report may last on the meter, then releases the button for the user.
 */
final class VoiceCountDownTimer extends CountDownTimer {

	final LiveActivity activity;

	VoiceCountDownTimer(LiveActivity activity) {
		super(15000L, 1000L);
		this.activity = activity;
	}

	@Override
	public final void onTick(long millisUntilFinished) {
		// Integer division rounds down, so 14999 ms left shows as 14.
		activity.voiceMeter.setSeconds((int) (millisUntilFinished / 1000L));
	}

	@Override
	public final void onFinish() {
		long now = SystemClock.uptimeMillis();
		activity.touchListener.onTouch(activity.pressButton, MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
	}
}
