/*
 * Two callbacks without arguments, one when a drag begins and one when it ends.
 */
package com.solvezo.wheel.widget;

/**
 * Hears a drag of a wheel start and end.
 */
public interface WheelScrollListener {

	void onScrollStart();

	void onScrollEnd();
}
