/*
 * Passes phone call state changes to the home activity and logs each one by name. Ringing and
 * off-hook both count as an active call, and idle ends it.
 */
package com.solvezo;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.solvezo.util.LogUtil;

/**
 * 监听电话状态
 */
final class CallStateListener extends PhoneStateListener {
    final HomeActivity activity;

    CallStateListener(HomeActivity home) {
        activity = home;
    }

    /** {@inheritDoc} */
    @Override
    public final void onCallStateChanged(int state, String number) {
        // Stays "N/A" for any state other than the three handled, and such a state triggers no
        // activity callback.
        String stateName = "N/A";
        switch (state) {
            case TelephonyManager.CALL_STATE_RINGING:
                stateName = "Ringing";
                activity.onCallActive();
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                stateName = "Off Hook";
                activity.onCallActive();
                break;
            case TelephonyManager.CALL_STATE_IDLE:
                stateName = "Idle";
                activity.onCallIdle();
                break;
            default:
                break;
        }
        LogUtil.debug("phonelistener", stateName);
    }

}
