/*
 * Starts the next queued trend on a new thread, but only when the shared TrendPlayer is idle and
 * not playing. Otherwise the run does nothing and the trend stays queued; with an empty queue it
 * also does nothing.
 */
package com.solvezo;

import com.solvezo.model.TrendBase;

final class PlayNextRunnable implements Runnable {
    final TrendsPlayManager manager;

    PlayNextRunnable(TrendsPlayManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        if (TrendPlayer.getInstance().getRunState() == TrendPlayer.STATE_IDLE
                && !TrendPlayer.getInstance().isPlaying()) {
            TrendBase t = manager.takeNextTrend();
            if (t != null) {
                TrendPlayer.getInstance().prepareWithTrend(t);
                new Thread(TrendPlayer.getInstance()).start();
            }
        }
    }
}
