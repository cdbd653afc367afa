package com.solvezo.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches a simple row's name and arrow views for SimpleItemAdapter.
 */
final class SimpleItemHolder {
    TextView nameView;
    ImageView arrowView;
}
