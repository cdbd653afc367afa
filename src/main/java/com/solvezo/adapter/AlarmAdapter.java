/*
 * Shows alarm channels as list rows, each with a name, time, summary, on/off switch, checkmark and
 * a time picker that opens per row. Every bind attaches fresh listener objects that hold the
 * adapter and write back into its package fields. ChannelToggleListener flips the per-position
 * picker and check flags. WeekDaysListener sets selectedChannel before showWeekDialog reads it,
 * and the two weekday dialog listeners edit and save the shared weekRepeat copy. setItems must run
 * with a non-empty list before rows are drawn, because getView indexes the pickerVisible and
 * checked arrays allocated there.
 */
package com.solvezo.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvezo.R;
import com.solvezo.alarm.RepeatDays;
import com.solvezo.model.Channel;
import com.solvezo.ui.module.OnOffView;
import com.solvezo.ui.module.WheelTimePicker;

import java.util.ArrayList;

public final class AlarmAdapter extends ContextListAdapter {

    /**
     * Raw list whose elements getView casts to Channel; null counts as zero rows.
     */
    ArrayList items;

    /**
     * Per-position flag for showing the time picker, allocated in setItems and flipped together
     * with checked.
     */
    boolean[] pickerVisible;

    boolean[] checked;
    
    /**
     * Channel last tapped in a row; showWeekDialog and WeekdaySaveListener both read its alarm, so
     * it must be set before either runs.
     */
    Channel selectedChannel;
    
    /**
     * Working copy of the repeat days that the open weekday dialog edits; it reaches the alarm
     * only when OK copies it back, so dismissing the dialog leaves the alarm unchanged.
     */
    RepeatDays weekRepeat;

    ChangeListener changeListener = null;
    
    Context context;

    public AlarmAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Redraws only once some row has set selectedChannel; before the first tap this does nothing.
     */
    final void refreshIfSelected() {
        if (selectedChannel != null) notifyDataSetChanged();
    }

    /**
     * Set the listener notified when the user confirms the alarm switch dialog.
     * @param listener the ChangeListener
     */
    public final void setChangeListener(ChangeListener listener) {
        changeListener = listener;
    }

    /**
     * Set the items to be showed in this listview.
     */
    public final void setItems(ArrayList items) {
        this.items = items;
        // Arrays are reallocated only for a non-empty list, with every flag false, so all pickers
        // start closed and no row is checked; an empty or null list leaves the previous arrays in
        // place.
        if (getCount() > 0) {
            pickerVisible = new boolean[getCount()];
            checked = new boolean[getCount()];
        }
    }
    
    public final void showWeekDialog() {
        // Copying into a fresh RepeatDays keeps the dialog's ticks apart from the alarm until the
        // OK listener copies them back.
        weekRepeat = new RepeatDays(0);
        weekRepeat.copyFrom(selectedChannel.getAlarm().repeatDays);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Labels run Monday at index 0 to Sunday at index 6; the dialog passes that same index as
        // which, and the ticks from toBooleanArray are paired with these labels by position.
        String[] dayNames = new String[] {"周一","周二","周三","周四","周五","周六","周日"};
        builder.setTitle(R.string.select_repeat_days);
        builder.setMultiChoiceItems(dayNames, weekRepeat.toBooleanArray(), new WeekdayChoiceListener(this));
        builder.setPositiveButton(context.getString(R.string.action_ok), new WeekdaySaveListener(this));
        builder.show();
    }

    @Override
    public final int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public final Object getItem(int position) {
        return items != null ? items.get(position) : null;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        Channel channel = (Channel) getItem(position);
        ChannelViewHolder viewHolder = null;
        // Only a newly inflated row looks up its child views; a recycled row reuses the holder
        // stored as its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_channel, null);
            viewHolder = new ChannelViewHolder();
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.channelName);
            viewHolder.timeView = (TextView) convertView.findViewById(R.id.itemTime);
            viewHolder.toggleLayout = (LinearLayout) convertView.findViewById(R.id.itemToggle);
            viewHolder.weekLayout = (LinearLayout) convertView.findViewById(R.id.weekdayLayout);
            viewHolder.headerLayout = (LinearLayout) convertView.findViewById(R.id.itemHeader);
            viewHolder.timePicker = (WheelTimePicker) convertView.findViewById(R.id.timePicker);
            viewHolder.summaryView = (TextView) convertView.findViewById(R.id.itemSummary);
            viewHolder.switchView = (OnOffView) convertView.findViewById(R.id.itemSwitch);
            viewHolder.checkView = (ImageView) convertView.findViewById(R.id.channelCheck);
            // The picker carries its row's time label as its tag so TimeChangeListener can rewrite
            // that label directly.
            viewHolder.timePicker.setTag(viewHolder.timeView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChannelViewHolder) convertView.getTag();
        }
        
        viewHolder.nameView.setText(channel.getName());
        viewHolder.timeView.setText(channel.getTimeText());
        viewHolder.summaryView.setText(channel.getSummary());
        // The old listener is detached before the picker is filled, so any callback fired while
        // setting values cannot reach a listener bound to the row's previous channel.
        viewHolder.timePicker.setListener(null);
        if (pickerVisible[position]) {
            viewHolder.timePicker.setVisibility(View.VISIBLE);
            viewHolder.timePicker.setHour(channel.getAlarm().hour);
            viewHolder.timePicker.setMinute(channel.getAlarm().minutes);
        } else {
            viewHolder.timePicker.setVisibility(View.GONE);
        }
        if (checked[position]) {
            viewHolder.checkView.setSelected(true);
        } else {
            viewHolder.checkView.setSelected(false);
        }
        // The switch is filled with no listener attached, so showing the stored state is not
        // handled as a user toggle.
        viewHolder.switchView.setListener(null);
        viewHolder.switchView.setOn(channel.getAlarm().enabled);
        // Giving the header a listener that does nothing makes it clickable, so taps on it are
        // taken there.
        viewHolder.headerLayout.setOnClickListener(new EmptyClickListener(this));
        viewHolder.timePicker.setListener(new TimeChangeListener(this, channel));
        viewHolder.toggleLayout.setOnClickListener(new ChannelToggleListener(this, channel, position));
        viewHolder.weekLayout.setOnClickListener(new WeekDaysListener(this, channel));
        viewHolder.switchView.setListener(new SwitchListener(this, channel));
        return convertView;
    }
}
