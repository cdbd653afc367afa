/*
 * OK handler of the weekday dialog: copies the working repeat days into the selected channel's
 * alarm, then redraws the list.
 */
package com.solvezo.adapter;

import android.content.DialogInterface;

final class WeekdaySaveListener implements DialogInterface.OnClickListener {
    final AlarmAdapter adapter;

    WeekdaySaveListener(AlarmAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        adapter.selectedChannel.getAlarm().repeatDays.copyFrom(adapter.weekRepeat);
        adapter.refreshIfSelected();
    }
}
