/*
 * Row click handler that opens or closes the time picker and flips the checkmark for its position,
 * then redraws the list.
 */
package com.solvezo.adapter;

import android.view.View;

import com.solvezo.model.Channel;

final class ChannelToggleListener implements View.OnClickListener {
    final AlarmAdapter adapter;
    private final Channel channel;
    private final int position;

    ChannelToggleListener(AlarmAdapter adapter, Channel channel, int position) {
        this.adapter = adapter;
        this.channel = channel;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Setting selectedChannel first means refreshIfSelected always redraws here.
        adapter.selectedChannel = channel;
        adapter.pickerVisible[position] = !adapter.pickerVisible[position];
        adapter.checked[position] = !adapter.checked[position];
        adapter.refreshIfSelected();   
    }
}
