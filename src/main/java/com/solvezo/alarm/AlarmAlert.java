package com.solvezo.alarm;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;

import com.solvezo.util.LogUtil;

/**
 * Listens for screen-off while alive and then moves to the full-screen alert.
 */
public class AlarmAlert extends AlarmAlertFullScreen {

    private int keyguardChecks;
    private final int maxKeyguardChecks = 5; 
    
    final Handler handler = new KeyguardHandler(this);

    private final BroadcastReceiver screenOffReceiver = new ScreenOffReceiver(this);

    /**
     * Switches to the full-screen alert once the keyguard is shown or the
     * retries run out; otherwise checks the keyguard again after a short delay.
     */
    void handleScreenOff(KeyguardManager keyguardManager) {
        // Each pass counts one check; with a limit of 5, the sixth pass opens the full screen.
        if (!keyguardManager.inKeyguardRestrictedInputMode() && checkKeyguardRetry()) {
            // Message 0 is the one onDestroy removes.
            handler.sendMessageDelayed(handler.obtainMessage(0, keyguardManager), 500L);
        } else {
            Intent intent = new Intent(this, AlarmAlertFullScreen.class);
            intent.putExtra("screen_off", true);
            intent.putExtra("intent.extra.alarm", (Alarm) getIntent().getParcelableExtra("intent.extra.alarm"));
            startActivity(intent);
            finish();
        }
    }

    /**
     * Counts a keyguard check and returns false once the limit is reached.
     */
    final boolean checkKeyguardRetry() {
        // Post-increment compares the old value, so calls 1 to 5 return true and call 6 returns
        // false.
        if (keyguardChecks++ >= maxKeyguardChecks) {
            LogUtil.debug("Tried to read keyguard status too many times, bailing...");
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final IntentFilter screenOffFilter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        registerReceiver(screenOffReceiver, screenOffFilter);
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered and message 0 dropped so no keyguard check runs after the activity is gone.
        unregisterReceiver(screenOffReceiver);
        handler.removeMessages(0);
    }
}
