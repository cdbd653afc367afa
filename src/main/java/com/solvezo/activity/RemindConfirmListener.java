/*
 * On click, saves every channel in the application's channel list using this activity, then closes
 * the screen. Saving comes first so that all channels are stored before the activity finishes.
 */
package com.solvezo.activity;

import android.view.View;

import com.solvezo.LKApplication;
import com.solvezo.model.Channel;

import java.util.Iterator;

final class RemindConfirmListener implements View.OnClickListener {
    final RemindActivity activity;

    RemindConfirmListener(RemindActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onClick(View view) {
        Iterator it = LKApplication.channels.iterator();
        while (it.hasNext()) {
            ((Channel) it.next()).save(this.activity);
        }
        this.activity.finish();
    }
}
