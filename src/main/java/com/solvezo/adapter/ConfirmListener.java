/*
 * Positive-button handler of the silent-ringer dialog; it forwards the confirmation to the
 * adapter's ChangeListener, reached through the SwitchListener that built it, and does nothing if
 * none is set.
 */
package com.solvezo.adapter;

import android.content.DialogInterface;

final class ConfirmListener implements DialogInterface.OnClickListener {
    final SwitchListener switchListener;

    ConfirmListener(SwitchListener switchListener) {
        this.switchListener = switchListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (switchListener.adapter.changeListener != null) {
            switchListener.adapter.changeListener.onChanged();
        }
    }
}
