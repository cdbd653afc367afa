/*
 * List view that runs a three-second idle countdown: each touch down cancels it and each finger
 * lift starts it, so it completes only after three seconds with no new touch. Every constructor
 * builds the timer, so onTouchEvent can use it without a null check.
 */
package com.solvezo.ui.base;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class TrendRadioListView extends ListView {

    TrendListener listener;
    CountDownTimer idleTimer;

    private void initIdleTimer() {
        idleTimer = new ListIdleTimer(this);
    }

    public TrendRadioListView(Context context) {
        super(context);
        initIdleTimer();
    }

    public TrendRadioListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initIdleTimer();
    }

    public TrendRadioListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initIdleTimer();
    }

    public final void setListener(TrendListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent ev) {
        super.onTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            idleTimer.cancel();
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            idleTimer.start();
        }
        // Reports every event as handled, whatever the list itself returned.
        return true;
    }
}
