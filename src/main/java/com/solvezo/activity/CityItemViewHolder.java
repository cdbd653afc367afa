/*
 * Caches a city row's checked text view so a reused row skips findViewById.
 */
package com.solvezo.activity;

import android.widget.CheckedTextView;

public final class CityItemViewHolder
{
  public CheckedTextView textView;
}
