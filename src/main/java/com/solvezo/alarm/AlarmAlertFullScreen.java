/*
 * Opens a window that may appear above the lock screen, shows the alarm's message in a plain
 * TextView, and finishes on the first touch release.
 */
package com.solvezo.alarm;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * Shows the message of the "intent.extra.alarm" extra, if any, over the keyguard; a tap closes it.
 */
public class AlarmAlertFullScreen extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        final Alarm alarm = getIntent().getParcelableExtra("intent.extra.alarm");
        final TextView messageView = new TextView(this);
        // Without the extra the text view stays empty, and a null message also leaves it blank.
        if (alarm != null) messageView.setText(alarm.message);
        setContentView(messageView);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP finishes the screen, so a press that moves still closes it on release.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            finish();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
