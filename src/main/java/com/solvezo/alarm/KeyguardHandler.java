/*
 * Calls AlarmAlert.handleScreenOff after a delay, the same method ScreenOffReceiver calls at once.
 * Messages with any other what value are ignored.
 */
package com.solvezo.alarm;

import android.app.KeyguardManager;
import android.os.Handler;
import android.os.Message;

/**
 * Runs AlarmAlert's delayed keyguard re-check: message 0 carries the KeyguardManager.
 */
final class KeyguardHandler extends Handler {

    final AlarmAlert alert;

    KeyguardHandler(AlarmAlert alert) {
        this.alert = alert;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            alert.handleScreenOff((KeyguardManager) msg.obj);
        }
    }
}
