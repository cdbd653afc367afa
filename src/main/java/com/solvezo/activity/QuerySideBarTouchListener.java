package com.solvezo.activity;

import android.view.MotionEvent;

import com.solvezo.LKApplication;
import com.solvezo.model.NamedItem;
import com.solvezo.ui.RulerListener;

final class QuerySideBarTouchListener implements RulerListener {
    final QueryActivity activity;

    QuerySideBarTouchListener(QueryActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onRulerTouch(int i, MotionEvent motionEvent) {
        // Down or move: the list jumps to the touched section, placed a third of
        // the way down, and its first letter is shown uppercased.
        if ((motionEvent.getAction() == MotionEvent.ACTION_DOWN || motionEvent.getAction() == MotionEvent.ACTION_MOVE) && i >= 0 && this.activity.resultAdapter != null) {
            i = this.activity.resultAdapter.getPositionForSection(i);
            this.activity.resultList.setSelectionFromTop(i, this.activity.resultList.getHeight() / 3);
            this.activity.rulerValue.setText(((NamedItem) this.activity.resultList.getItemAtPosition(i)).getName().substring(0, 1).toUpperCase());
            this.activity.rulerHider.showRuler();
        }
        // Up: rulerHider is posted to run 500 ms later.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            this.activity.handler.postDelayed(this.activity.rulerHider, 500);
            LKApplication.logEvent(24);
        }
    }
}
