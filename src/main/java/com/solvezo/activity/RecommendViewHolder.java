/*
 * Holds a recommendation row's child views; getView stores the holder as the row's tag.
 */
package com.solvezo.activity;

import android.widget.ImageView;
import android.widget.TextView;

public final class RecommendViewHolder {
    public TextView info;
    public ImageView image;
    public TextView title;
}
