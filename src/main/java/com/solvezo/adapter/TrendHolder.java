package com.solvezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds every view of a trend row that TrendAdapter.getView sets. It is kept as the row's tag so
 * recycled rows skip the findViewById calls.
 */
final class TrendHolder {

    TextView titleView;
    TextView timeView;
    TextView contentView;
    TextView positionView;
    TextView distanceView;
    LinearLayout audioLayout;
    LinearLayout textLayout;
    ImageView playView;
    TextView durationView;
    View highlightView;
    ImageView avatarView;
}
