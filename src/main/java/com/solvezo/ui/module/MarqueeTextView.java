package com.solvezo.ui.module;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Focus is reported regardless of real focus, so the marquee scrolls without this view being
 * focused.
 */
public class MarqueeTextView extends TextView {
	public MarqueeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// Always reports focus so the marquee keeps scrolling
	@Override
	public boolean isFocused() {
		return true;
	}
}
