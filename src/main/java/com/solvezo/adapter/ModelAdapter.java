/*
 * Base list adapter whose count and items come straight from a GroupedList, with each row's id
 * equal to its position while subclasses draw the rows. setModel must be called before the list
 * asks for a count or an item, since those calls read the model directly.
 */
package com.solvezo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.solvezo.model.GroupedList;

/**
 * An IndexedListAdapter backed by a GroupedList model. Overrides
 * getCount/getItem/getItemId, leaving getView to subclasses.
 */
public class ModelAdapter extends IndexedListAdapter {

    protected GroupedList model;
    
    protected boolean loaded = false;
    
    public ModelAdapter(Context context) {
        super(context);
    }

    public final GroupedList getModel() {
        return model;
    }

    public final void setModel(GroupedList model) {
        this.model = model;
    }

    /**
     * Clears the model and refreshes the list.
     */
    public final void reload() {
        // Empties the current model in place rather than replacing it, then redraws, so a model
        // must already be set.
        model.clear();
        notifyDataSetChanged();
    }

    public final String getName() {
        return model != null ? model.getInitials() : null;
    }

    @Override
    public int getCount() {
        return model.size();
    }

    @Override
    public Object getItem(int position) {
        return model.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    
    @Override
    public View getView(int position, View row, ViewGroup parent) {
        return null;
    }

}
