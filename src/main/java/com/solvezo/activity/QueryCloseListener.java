/*
 * Closes the query screen on click and plays the push-down animations. overridePendingTransition
 * follows finish so that it applies to this exit.
 */
package com.solvezo.activity;

import android.view.View;

import com.solvezo.R;

final class QueryCloseListener implements View.OnClickListener {
    final QueryActivity activity;

    QueryCloseListener(QueryActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
        this.activity.overridePendingTransition(R.anim.ltu_common_push_down_in, R.anim.ltu_common_push_down_out);
    }
}
