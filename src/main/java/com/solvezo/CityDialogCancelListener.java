/*
 * Opens CityActivity from the home activity whenever a dialog this listener is attached to is
 * cancelled, so dismissing the dialog still leads to that screen.
 */
package com.solvezo;

import android.content.DialogInterface;
import android.content.Intent;

import com.solvezo.activity.CityActivity;

// 弹出窗口取消监听器
final class CityDialogCancelListener implements DialogInterface.OnCancelListener {
    final HomeActivity activity;

    CityDialogCancelListener(HomeActivity home) {
        activity = home;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        activity.startActivity(new Intent(activity, CityActivity.class));
    }

}
