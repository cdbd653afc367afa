/*
 * Switches AddWorkRoadActivity to its all-roads tab. It marks the buttons, shows the letter ruler,
 * attaches the road adapter, fills it from the current city's primary list and then scrolls to the
 * top.
 */
package com.solvezo.activity;

import android.view.View;

final class AddWorkRoadAllTabListener implements View.OnClickListener {
    final AddWorkRoadActivity activity;

    AddWorkRoadAllTabListener(AddWorkRoadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
    	this.activity.allRoadsButton.setSelected(true);
    	this.activity.recentRoadsButton.setSelected(false);
    	this.activity.rulerView.setVisibility(View.VISIBLE);
    	// The adapter is attached again before it is reloaded and filled, because the recent tab
    	// sets the list's adapter to null.
    	this.activity.listView.setAdapter(this.activity.roadAdapter);
    	this.activity.roadAdapter.reload();

		// Loads the current city's primary list into the indexer before the adapter and ruler are
		// filled.
		this.activity.roadAdapter.getModel().addItems(this.activity.currentCity.getPrimaryList());

		this.activity.roadAdapter.setModel(this.activity.roadAdapter.getModel());
		// The ruler gets the same items as the adapter so its sections line up with the list.
		this.activity.rulerView.setItems(this.activity.roadAdapter.getModel());
		// The section letters come from the ruler after it has its items, so this call must follow
		// setItems.
		this.activity.roadAdapter.setSectionLetters(this.activity.rulerView.getLetters());
		this.activity.roadAdapter.notifyDataSetChanged();
		this.activity.listView.setSelection(0);
		if (!this.activity.currentCity.isLoaded()) {
		}
    }
    
}
