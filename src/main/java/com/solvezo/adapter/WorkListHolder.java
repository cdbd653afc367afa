package com.solvezo.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches a work row's name, last trip time and check views for WorkListAdapter.
 */
final class WorkListHolder {
    TextView nameView;
    TextView timeView;
    ImageView checkView;
}
