/*
 * Rebuilds a LinearListView whenever its adapter data changes: it removes every child view first
 * and then adds the item views again, so old rows never stay next to new ones.
 */
package com.solvezo.ui.module;

import android.database.DataSetObserver;

final class LinearListObserver extends DataSetObserver {
	
	final LinearListView listView;

	LinearListObserver(LinearListView listView) {
		this.listView = listView;
	}

	@Override
	public final void onChanged() {
		listView.removeAllViews();
		listView.addItemViews();
	}
	
}
