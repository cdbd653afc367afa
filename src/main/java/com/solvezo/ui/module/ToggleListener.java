package com.solvezo.ui.module;

/**
 * Callback that receives a single boolean checked state through onToggled.
 */
public interface ToggleListener {
	
	void onToggled(boolean isChecked);
	
}
