/*
 * Opens LiveActivity on a click, replacing the default transition with zoom_in for the new screen
 * and hold for the current one.
 */
package com.solvezo;

import android.content.Intent;
import android.view.View;

import com.solvezo.activity.LiveActivity;

final class LiveClickListener implements android.view.View.OnClickListener {
    final HomeActivity activity;

    LiveClickListener(HomeActivity home) {
        activity = home;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(activity, LiveActivity.class));
        activity.overridePendingTransition(com.solvezo.R.anim.zoom_in, com.solvezo.R.anim.hold);
    }
}
