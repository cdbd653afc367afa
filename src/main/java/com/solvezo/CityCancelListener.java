/*
 * When the dialog raised by a district lookup is cancelled, for instance with the back key, opens
 * CityActivity from the home activity that the DistrictTaskCallback holds.
 */
package com.solvezo;

import android.content.DialogInterface;
import android.content.Intent;

import com.solvezo.activity.CityActivity;

// 弹出窗口取消监听器
final class CityCancelListener implements DialogInterface.OnCancelListener {
    final DistrictTaskCallback callback;

    CityCancelListener(DistrictTaskCallback districtTaskCallback) {
        callback = districtTaskCallback;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        callback.activity.startActivity(new Intent(callback.activity, CityActivity.class));
    }

}
