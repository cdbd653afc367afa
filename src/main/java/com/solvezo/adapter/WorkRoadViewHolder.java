/*
 * Caches a road row's name label and check icon for reuse.
 */
package com.solvezo.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class WorkRoadViewHolder {
    TextView nameView;

    ImageView checkView;
}
