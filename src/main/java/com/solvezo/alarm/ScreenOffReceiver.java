/*
 * Reacts only to ACTION_SCREEN_OFF. It fetches the KeyguardManager from the receiving context and
 * passes it straight to AlarmAlert.handleScreenOff, the same entry that KeyguardHandler reaches
 * after a delay.
 */
package com.solvezo.alarm;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * On screen off, hands the keyguard check to AlarmAlert.
 */
final class ScreenOffReceiver extends BroadcastReceiver {

    final AlarmAlert alert;

    ScreenOffReceiver(AlarmAlert alert) {
        this.alert = alert;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            alert.handleScreenOff((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE));
        }
    }
}
