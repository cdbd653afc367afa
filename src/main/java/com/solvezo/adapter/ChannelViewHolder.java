/*
 * Caches one alarm row's child views so AlarmAdapter.getView looks them up once per inflated row
 * and reuses them when that row is recycled.
 */
package com.solvezo.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvezo.ui.module.OnOffView;
import com.solvezo.ui.module.WheelTimePicker;

final class ChannelViewHolder {
    TextView nameView;

    TextView timeView;

    LinearLayout headerLayout;

    LinearLayout toggleLayout;

    LinearLayout weekLayout;

    WheelTimePicker timePicker;

    TextView summaryView;

    OnOffView switchView;

    ImageView checkView;
}
