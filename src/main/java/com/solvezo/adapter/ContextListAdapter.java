/*
 * A base for list adapters: subclasses use the context and inflater, and row ids are simply the
 * positions.
 */
package com.solvezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

/**
 * A list adapter that keeps the context it shows in and an inflater for its rows.
 */
public abstract class ContextListAdapter extends BaseAdapter {

	protected Context context;
	protected LayoutInflater inflater;

	public ContextListAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public long getItemId(int position) {
		// Because ids equal positions, they are not stable when items are added or removed.
		return position;
	}
}
