/*
 * Re-runs the current city's search on every text change, using the selected tab index, and
 * refills the result adapter with the matches. A null result shows the empty view and leaves the
 * adapter reloaded without adding any items.
 */
package com.solvezo.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.solvezo.model.CityManager;

import java.util.ArrayList;

final class QueryTextWatcher implements TextWatcher {
    final QueryActivity activity;

    QueryTextWatcher(QueryActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Null or empty text becomes the empty string, so search never gets a null query.
        String query = (charSequence == null || charSequence.length() <= 0) ? "" : charSequence.toString();
        ArrayList results = CityManager.getInstance().getCurrentCity().search(query, this.activity.tabSwitcher.getSelectedIndex());
        if (results != null) {
            this.activity.resultAdapter.reload();
            this.activity.resultAdapter.getModel().addItems(results);
            this.activity.resultAdapter.notifyDataSetChanged();
            // After each change the list jumps back to the first match, and the empty view is
            // hidden.
            this.activity.resultList.setSelection(0);
            this.activity.emptyView.setVisibility(View.GONE);
            return;
        }
        this.activity.emptyView.setVisibility(View.VISIBLE);
        this.activity.resultAdapter.reload();
        this.activity.resultAdapter.notifyDataSetChanged();
    }
}
