/*
 * Weekday-area click handler that marks its channel as the adapter's selected one before opening
 * the repeat-day dialog, which reads that selection.
 */
package com.solvezo.adapter;

import android.view.View;

import com.solvezo.model.Channel;

final class WeekDaysListener implements View.OnClickListener {
    final AlarmAdapter adapter;
    private final Channel channel;

    WeekDaysListener(AlarmAdapter adapter, Channel channel) {
        this.adapter = adapter;
        this.channel = channel;
    }

    @Override
    public final void onClick(View v) {
        adapter.selectedChannel = channel;
        adapter.showWeekDialog();
    }
}
