package com.solvezo.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches a traffic row's name, speed and icon views so TrafficGeoAdapter can reuse recycled rows.
 */
final class GeoItemHolder {
    TextView nameView;
    TextView speedView;
    ImageView iconView;
}
