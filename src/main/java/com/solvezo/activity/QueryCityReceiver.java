/*
 * On the query data change broadcast, takes the current city from CityManager into the activity.
 * It then re-clicks the selected tab button so that tab's list is rebuilt for that city.
 */
package com.solvezo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solvezo.model.CityManager;

final class QueryCityReceiver extends BroadcastReceiver {

	/**
	 * Delegates to the one-argument constructor.
	 */
	QueryCityReceiver(QueryActivity activity2, byte b) {
        this(activity2);
	}
	
	QueryCityReceiver(QueryActivity activity2) {
        super();
        this.activity = activity2;
    }
	
    final QueryActivity activity;

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(QueryActivity.ACTION_QUERY_DATA_CHANGE)) {
            this.activity.currentCity = CityManager.getInstance().getCurrentCity();
            int currentIndex = this.activity.tabSwitcher.getSelectedIndex();
            this.activity.tabButtons[currentIndex].performClick();
        }
    }
}
