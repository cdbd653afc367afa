/*
 * Change listener that closes the remind screen as soon as it is told of a change.
 */
package com.solvezo.activity;

import com.solvezo.adapter.ChangeListener;

final class RemindFinishCallback implements ChangeListener {
    final RemindActivity activity;

    RemindFinishCallback(RemindActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onChanged() {
        this.activity.finish();
    }
}
