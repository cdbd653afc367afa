/*
 * Records each tick or untick in the weekday dialog on the adapter's working weekRepeat copy, by
 * the clicked day's index, leaving the alarm itself unchanged.
 */
package com.solvezo.adapter;

import android.content.DialogInterface;

final class WeekdayChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    final AlarmAdapter adapter;

    WeekdayChoiceListener(AlarmAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which, boolean isChecked) {
        adapter.weekRepeat.setDay(which, isChecked);
    }
}
