/*
 * Passes the wheel together with the value, so one listener can serve several wheels.
 */
package com.solvezo.wheel.widget;

/**
 * Hears the value that a tap on a wheel asks for.
 */
public interface WheelValueListener {

	void onValueChanged(WheelView wheel, int newValue);
}
