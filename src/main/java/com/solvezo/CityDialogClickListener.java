/*
 * Opens CityActivity from the home activity when any button of the dialog it is set on is pressed;
 * the which argument is ignored.
 */
package com.solvezo;

import android.content.DialogInterface;
import android.content.Intent;

import com.solvezo.activity.CityActivity;

final class CityDialogClickListener implements DialogInterface.OnClickListener {
    final HomeActivity activity;

    CityDialogClickListener(HomeActivity home) {
        activity = home;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(activity, CityActivity.class));
    }
}
