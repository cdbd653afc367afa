/*
 * Extends the hint view's touch area 120 pixels downward through a TouchDelegate set on the target
 * view.
 */
package com.solvezo;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

/**
 * 扩大hint控件的触摸区域
 */
final class TouchDelegateRunnable implements Runnable {
    final HomeActivity activity;
    private final View targetView;

    TouchDelegateRunnable(HomeActivity activity, View view) {
        this.activity = activity;
        targetView = view;
    }

    @Override
    public final void run() {
        Rect rect = new Rect();
        // The hit rect is relative to the hint's parent, which is the coordinate space
        // TouchDelegate expects on targetView.
        activity.hintView.getHitRect(rect);
        rect.bottom += 120;
        targetView.setTouchDelegate(new TouchDelegate(rect, activity.hintView));
    }
}
