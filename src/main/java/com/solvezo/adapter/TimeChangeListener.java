/*
 * Time picker callback for one row: stores the chosen hour and minute in that channel's alarm,
 * then rewrites the row's time label from the channel's time text. The label is found through the
 * picker's tag, which AlarmAdapter.getView sets to the row's time TextView.
 */
package com.solvezo.adapter;

import android.widget.TextView;

import com.solvezo.model.Channel;
import com.solvezo.ui.module.PickerListener;
import com.solvezo.ui.module.WheelTimePicker;

final class TimeChangeListener implements PickerListener {
    final AlarmAdapter adapter;
    private final Channel channel;

    TimeChangeListener(AlarmAdapter adapter, Channel channel) {
        this.adapter = adapter;
        this.channel = channel;
    }

    @Override
    public final void onTimeChanged(WheelTimePicker picker, int hour, int minute) {
        TextView textView = (TextView) picker.getTag();
        channel.getAlarm().hour = hour;
        channel.getAlarm().minutes = minute;
        textView.setText(channel.getTimeText());
    }
}
