/*
 * Clears the search box, hides the search button, re-clicks the selected tab and hides the soft
 * keyboard from the search input's window.
 */
package com.solvezo.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class QuerySearchClearListener implements View.OnClickListener {
    final QueryActivity activity;

    QuerySearchClearListener(QueryActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onClick(View view) {
        this.activity.searchInput.getEditableText().clear();
        this.activity.searchButton.setVisibility(View.GONE);
        // With the search text now empty, the tab click takes its rebuild path and the tab's full
        // list comes back.
        this.activity.tabButtons[this.activity.tabSwitcher.getSelectedIndex()].performClick();
        ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.activity.searchInput.getWindowToken(), 0);
    }
}
