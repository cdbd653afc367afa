/*
 * Refresh button: before trend data has loaded it reloads the data, and once data is loaded it
 * only asks the city view to recenter and redraws it.
 */
package com.solvezo;

import android.view.View;

final class RefreshClickListener implements android.view.View.OnClickListener {
    final HomeActivity activity;

    RefreshClickListener(HomeActivity home) {
        activity = home;
    }

    @Override
    public final void onClick(View v) {
        if (!LKApplication.dataLoaded) {
            activity.reloadTrendData(activity);
        } else {
            activity.cityView.requestRecenter();
            activity.cityView.redraw();
        }
    }
}
