/*
 * Flips the city view's label setting on each click, redraws the view, and shows a toast saying
 * whether ad display is now on or off.
 */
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
        // This is negated before the flip below, so the icon ends up selected exactly when labels
        // become enabled.
        activity.adToggleIcon.setSelected(!activity.cityView.isLabelsEnabled());

        activity.cityView.setLabelsEnabled(!activity.cityView.isLabelsEnabled());
        activity.cityView.redraw();

        if (activity.cityView.isLabelsEnabled()) {
            Toast.makeText(activity, "广告展示已开启", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "广告展示已关闭", Toast.LENGTH_SHORT).show();
        }
    }
}
