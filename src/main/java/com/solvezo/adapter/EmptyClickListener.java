/*
 * Click listener that ignores the click; AlarmAdapter attaches it to every row header.
 */
package com.solvezo.adapter;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener {
    final AlarmAdapter adapter;
    EmptyClickListener(AlarmAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        // empty
    }
}
