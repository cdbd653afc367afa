/*
 * A callback with no arguments, so a listener has to read the wheel it watches itself.
 */
package com.solvezo.wheel.widget;

/**
 * Hears that a wheel's current item changed.
 */
public interface WheelChangedListener {

	void onChanged();
}
