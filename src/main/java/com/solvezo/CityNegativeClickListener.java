/*
 * Button handler for the district lookup's no-data dialog: pressing it opens CityActivity from the
 * home activity held by the DistrictTaskCallback, whatever button index is passed.
 */
package com.solvezo;

import android.content.DialogInterface;
import android.content.Intent;

import com.solvezo.activity.CityActivity;

final class CityNegativeClickListener implements DialogInterface.OnClickListener {
    final DistrictTaskCallback callback;

    CityNegativeClickListener(DistrictTaskCallback districtTaskCallback) {
        callback = districtTaskCallback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        callback.activity.startActivity(new Intent(callback.activity, CityActivity.class));
    }
}
