package com.solvezo.adapter;

/**
 * Set via AlarmAdapter.setChangeListener; while it is null, confirmations are ignored.
 */
public interface ChangeListener {
    /**
     * Called when the user confirms the dialog shown while switching an alarm.
     */
    void onChanged();
}
