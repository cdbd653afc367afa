package com.solvezo.activity;

import android.os.SystemClock;
import android.view.View;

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
     * Hides the ruler layout once 500 ms have passed since showRuler last showed it, so a hide
     * posted before a new touch leaves it shown.
     */
    @Override
    public final void run() {
        if (SystemClock.uptimeMillis() - this.startTime >= this.duration)
            this.activity.rulerLayout.setVisibility(View.GONE);
    }

    final void showRuler() {
        this.duration = 500;
        this.startTime = SystemClock.uptimeMillis();
        this.activity.rulerLayout.setVisibility(View.VISIBLE);
    }
}
