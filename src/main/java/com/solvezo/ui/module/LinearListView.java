/*
 * Shows every adapter item as a child of a LinearLayout instead of a scrolling list. setAdapter
 * stores the adapter, registers an observer created with this view and triggers it once straight
 * away. addItemViews asks the adapter for a view per position and attaches the shared click
 * listener to each.
 */
package com.solvezo.ui.module;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.solvezo.adapter.ContextListAdapter;
import com.solvezo.util.LogUtil;

/**
 * 以 LinearLayout 展示适配器条目的列表视图
 *
 */
public class LinearListView extends LinearLayout {

	com.solvezo.adapter.ContextListAdapter adapter;
	View.OnClickListener itemClickListener = null;

    private DataSetObserver dataSetObserver = new LinearListObserver(this);
	
	public LinearListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LinearListView(Context context) {
		super(context);
	}

	/**
	 * Shows the adapter's items, and shows them again whenever its data changes.
	 */
	public final void setAdapter(ContextListAdapter adapter) {
		this.adapter = adapter;
		adapter.registerDataSetObserver(dataSetObserver);
		dataSetObserver.onChanged();
	}

	public final void addItemViews() {
		int count = adapter.getCount();
		for (int i = 0; i < count; i++){
			// convertView is always null, so the adapter builds a new view for each position.
			// Views are inserted at index i, ahead of any children already present.
			View item = adapter.getView(i, null, this);
			item.setOnClickListener(itemClickListener);
			addView(item, i);
		}
        LogUtil.debug(""+count);
	}

}
