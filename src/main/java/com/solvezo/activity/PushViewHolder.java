/*
 * Holds a push row's child views so that getView can skip repeated lookups.
 */
package com.solvezo.activity;

import android.widget.ImageView;
import android.widget.TextView;

public final class PushViewHolder {
    public ImageView picture;
    public ImageView linkIcon;
    public TextView title;
    public TextView time;
}
