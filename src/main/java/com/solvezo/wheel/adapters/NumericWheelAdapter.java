/*
 * Gives a wheel max + 1 items, whose text is the index run through the format string.
 */
package com.solvezo.wheel.adapters;

import android.content.Context;

/**
 * The numbers 0 to max as the items of a wheel; by default the 24 hours of a day.
 */
public class NumericWheelAdapter {

	private final int max;
	private final String format;

	public NumericWheelAdapter(Context context) {
		// 23 with "%d" gives the items "0" through "23".
		this(context, 23, "%d");
	}

	public NumericWheelAdapter(Context context, int max, String format) {
		this.max = max;
		this.format = format;
	}

	public int getItemsCount() {
		return max + 1;
	}

	public String getItemText(int index) {
		// The index is formatted without a range check; a format of "%02d" would turn 5 into "05".
		return String.format(format, index);
	}
}
