/*
 * Opens search mode: shows the search button, hides the letter ruler and asks the input method to
 * show the soft keyboard for the search input.
 */
package com.solvezo.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class QuerySearchOpenListener implements View.OnClickListener {
    final QueryActivity activity;

    QuerySearchOpenListener(QueryActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onClick(View view) {
        this.activity.searchButton.setVisibility(View.VISIBLE);
        this.activity.ruler.setVisibility(View.GONE);
        InputMethodManager inputMethodManager = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(this.activity.searchInput, 0);
    }
}
