/*
 * On click, empties the app's push message store and has PushActivity reload its list.
 */
package com.solvezo.activity;

import android.view.View;

import com.solvezo.LKApplication;

final class PushClearListener implements View.OnClickListener {
    final PushActivity pushActivity;

    PushClearListener(PushActivity pushActivity) {
        this.pushActivity = pushActivity;
    }

    @Override
    public final void onClick(View view) {
        // Clears the stored push messages first, so the reload that follows shows an empty list.
        LKApplication.pushDatabase.clearPushMessages();
        pushActivity.loadMessages();
    }
}
