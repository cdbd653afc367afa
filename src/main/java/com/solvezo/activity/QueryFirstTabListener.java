/*
 * Marks the first tab selected and the other two unselected, so exactly one of the three tab views
 * shows as selected.
 */
package com.solvezo.activity;

import android.view.View;

final class QueryFirstTabListener implements View.OnClickListener {
    final QueryActivity activity;

    QueryFirstTabListener(QueryActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onClick(View view) {
        this.activity.firstTab.setSelected(true);
        this.activity.secondTab.setSelected(false);
        this.activity.thirdTab.setSelected(false);
    }
}
