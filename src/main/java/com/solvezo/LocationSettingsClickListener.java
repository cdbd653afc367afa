/*
 * Dialog button handler that opens the system location source settings from the home activity,
 * whichever button index is passed in.
 */
package com.solvezo;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

final class LocationSettingsClickListener implements DialogInterface.OnClickListener {
    final HomeActivity activity;

    LocationSettingsClickListener(HomeActivity home) {
        activity = home;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        activity.startActivity(intent);
    }
}
