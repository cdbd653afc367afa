/*
 * Opens the system wireless settings on a click, but only while no network is available; while
 * connected, the click does nothing.
 */
package com.solvezo;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.solvezo.common.NetworkUtil;

final class WirelessSettingsClickListener implements android.view.View.OnClickListener {
    final HomeActivity activity;

    WirelessSettingsClickListener(HomeActivity home) {
        activity = home;
    }

    @Override
    public final void onClick(View v) {
        if (!NetworkUtil.isNetworkAvailable()) {
            activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
        }
    }
}
