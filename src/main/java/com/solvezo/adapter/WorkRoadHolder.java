package com.solvezo.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds a road row's label and icon; WorkRoadSelectListener toggles the icon's selected state.
 */
final class WorkRoadHolder {
    TextView label;
    ImageView icon;
}
