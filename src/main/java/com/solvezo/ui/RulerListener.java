/*
 * Receives a ruler letter index and the touch event behind it.
 */
package com.solvezo.ui;

import android.view.MotionEvent;

public interface RulerListener {
    public void onRulerTouch(int position,MotionEvent event);
}
