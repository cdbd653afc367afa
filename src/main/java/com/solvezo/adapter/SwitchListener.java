/*
 * Handles a row's on/off switch by writing the new state into the channel's alarm, passing it with
 * the alarm id to AlarmScheduler, writing a log line and recording an application event. Under a
 * silent ringer it may first show a warning dialog whose positive button goes to ConfirmListener
 * and whose cancel button only closes it. The state change and scheduling go ahead without waiting
 * for any answer to that dialog.
 */
package com.solvezo.adapter;

import android.app.AlertDialog;
import android.media.AudioManager;

import com.solvezo.LKApplication;
import com.solvezo.R;
import com.solvezo.alarm.Alarm;
import com.solvezo.alarm.AlarmScheduler;
import com.solvezo.common.prefs.AppSettings;
import com.solvezo.model.Channel;
import com.solvezo.ui.module.ToggleListener;
import com.solvezo.util.LogUtil;

final class SwitchListener implements ToggleListener {
    final AlarmAdapter adapter;
    private final Channel channel;

    SwitchListener(AlarmAdapter adapter, Channel channel) {
        this.adapter = adapter;
        this.channel = channel;
    }

    @Override
    public final void onToggled(boolean on) {
        Alarm alarm = channel.getAlarm();
        int ringerMode = AppSettings.getRingerMode();
        // Reads the state from before this toggle, so it must stay above the assignment; the
        // dialog shows only when the alarm was off and the ringer is silent.
        if (!alarm.enabled && ringerMode == AudioManager.RINGER_MODE_SILENT) {
            AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
            builder.setTitle(adapter.context.getString(R.string.switch_alarm_mute_title));
            builder.setMessage(adapter.context.getString(R.string.switch_alarm_mute_message));
            builder.setPositiveButton(adapter.context.getString(R.string.switch_alarm_mute_turn_off),
                    new ConfirmListener(this));
            builder.setNegativeButton(adapter.context.getString(R.string.action_cancel), null);
            builder.show();
        }
        // The alarm object is updated before the scheduler call, so both hold the same state once
        // this method returns.
        alarm.enabled = on;
        AlarmScheduler.enableAlarm(adapter.context, alarm.id, on);
        LogUtil.log("Set Enable stateo of alarm " + alarm.id);
        LKApplication.logEvent(31);
    }
}
