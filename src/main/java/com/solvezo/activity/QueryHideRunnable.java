package com.solvezo.activity;

import android.os.SystemClock;

public final class QueryHideRunnable implements Runnable {
    final QueryActivity activity;
    long duration;
    int state;
    long startTime;

    public QueryHideRunnable(QueryActivity activity2) {
        this.activity = activity2;
        this.state = 0;
    }

    /**
     * Hides the ruler layout. startProgress shows it and records the start time with a 500 ms
     * duration.
     */
    @Override
    public final void run() {
        this.activity.rulerLayout.setVisibility(8);
    }

    final void startProgress() {
        this.duration = 500;
        this.startTime = SystemClock.uptimeMillis();
        this.activity.rulerLayout.setVisibility(0);
    }
}
