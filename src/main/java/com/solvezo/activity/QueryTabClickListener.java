/*
 * Rebuilds the query result list when one of the three tab buttons is clicked, but only after the
 * current city's data is loaded. The first two tabs fill the result adapter from the city's
 * primary or secondary list and reset the ruler and the section letters from the new model; only
 * the first tab leaves the ruler visible. The third tab hides search and the ruler, shows any
 * stored results and requests a nearby query. On the first two tabs, non-empty search text is
 * re-applied instead of rebuilding.
 */
package com.solvezo.activity;

import android.view.View;

import com.solvezo.LKApplication;
import com.solvezo.util.StringUtil;

final class QueryTabClickListener implements View.OnClickListener {
    final QueryActivity activity;

    QueryTabClickListener(QueryActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onClick(View view) {
        // These visibility changes run before the loaded check, so they take effect even while the
        // city is still loading.
        this.activity.titleText.setVisibility(View.GONE);
        this.activity.emptyView.setVisibility(View.GONE);
        this.activity.searchLayout.setVisibility(View.VISIBLE);
        if (this.activity.currentCity.isLoaded()) {
            if (view != this.activity.tabButtons[2]) {
                if (this.activity.searchLayout.getVisibility() == View.VISIBLE) {
                    String searchText = this.activity.searchInput.getEditableText().toString();
                    if (!StringUtil.isEmpty(searchText)) {
                        // Clearing the text and appending it again fires QueryTextWatcher. The
                        // watcher searches with this tab's index, so the filtered list takes the
                        // place of a full rebuild.
                        this.activity.searchInput.getEditableText().clear();
                        this.activity.searchInput.getEditableText().append(searchText);
                        return;
                    }
                }
            }
            // The first tab keeps the ruler visible. The second and third tabs hide it again
            // below.
            this.activity.ruler.setVisibility(View.VISIBLE);
            if (view == this.activity.tabButtons[0]) {
                this.activity.resultAdapter.reload();

				this.activity.resultAdapter.getModel().addItems(this.activity.currentCity.getPrimaryList());

				this.activity.resultAdapter.setModel(this.activity.resultAdapter.getModel());
				this.activity.ruler.setItems(this.activity.resultAdapter.getModel());
				// Section letters are read from the ruler, so ruler.setItems has to run before
				// setSectionLetters. The selection at 0 then scrolls the list back to the top.
				this.activity.resultAdapter.setSectionLetters(this.activity.ruler.getLetters());
				this.activity.resultAdapter.notifyDataSetChanged();
				this.activity.resultList.setSelection(0);
                LKApplication.logEvent(20);
            }
            if (view == this.activity.tabButtons[1]) {
                this.activity.ruler.setVisibility(View.GONE);
                this.activity.resultAdapter.reload();

				this.activity.resultAdapter.getModel().addItems(this.activity.currentCity.getSecondaryList());

				this.activity.resultAdapter.setModel(this.activity.resultAdapter.getModel());
				this.activity.ruler.setItems(this.activity.resultAdapter.getModel());
				this.activity.resultAdapter.setSectionLetters(this.activity.ruler.getLetters());
				this.activity.resultAdapter.notifyDataSetChanged();
				this.activity.resultList.setSelection(0);
                LKApplication.logEvent(22);
            }
            if (view == this.activity.tabButtons[2]) {
                this.activity.searchLayout.setVisibility(View.GONE);
                this.activity.ruler.setVisibility(View.GONE);
                this.activity.resultAdapter.reload();
                // Stored results are shown only when they exist and are non-empty; the nearby
                // query is requested in either case.
                if (this.activity.results != null && this.activity.results.size() > 0) {
                    this.activity.resultAdapter.getModel().addItems(this.activity.results);
                    this.activity.resultAdapter.setModel(this.activity.resultAdapter.getModel());
                    this.activity.ruler.setItems(this.activity.resultAdapter.getModel());
                    this.activity.resultAdapter.setSectionLetters(this.activity.ruler.getLetters());
                    this.activity.resultAdapter.notifyDataSetChanged();

                    this.activity.titleText.setVisibility(View.GONE);
                }
                QueryActivity.requestNearbyQuery(this.activity);
                LKApplication.logEvent(23);
            }
        }
    }
}
