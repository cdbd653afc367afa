package com.solvezo;

import android.view.View;
import android.widget.Toast;

final class AdToggleClickListener implements android.view.View.OnClickListener {
    final HomeActivity activity;

    AdToggleClickListener(HomeActivity home) {
        activity = home;
    }

    @Override
    public final void onClick(View v) {
        // The button state and the new map setting both come from the inverted old value, so they
        // stay in step. The toast reads the updated value.
        activity.adToggleButton.setSelected(!activity.mapView.isAdEnabled());

        activity.mapView.setAdEnabled(!activity.mapView.isAdEnabled());
        activity.mapView.redraw();

        if (activity.mapView.isAdEnabled()) {
            Toast.makeText(activity, "广告展示已开启", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "广告展示已关闭", Toast.LENGTH_SHORT).show();
        }
    }
}
