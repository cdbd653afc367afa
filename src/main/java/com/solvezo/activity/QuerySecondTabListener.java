/*
 * Marks the second tab selected and the other two unselected, so exactly one of the three tab
 * views shows as selected.
 */
package com.solvezo.activity;

import android.view.View;

final class QuerySecondTabListener implements View.OnClickListener {
    final QueryActivity activity;

    QuerySecondTabListener(QueryActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onClick(View view) {
        this.activity.firstTab.setSelected(false);
        this.activity.secondTab.setSelected(true);
        this.activity.thirdTab.setSelected(false);
    }
}
