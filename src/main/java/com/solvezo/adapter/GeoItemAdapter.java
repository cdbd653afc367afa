/*
 * Lists GeoItem names, each with a check icon that is selected when the item is in the selected
 * list, which starts empty. Rows reuse a holder stored as the view's tag. On each bind the row
 * gets a WorkRoadSelectListener holding the adapter, the item and the holder.
 */
package com.solvezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvezo.R;
import com.solvezo.model.GeoItem;

import java.util.ArrayList;

/**
 * General adapter for GeoItem elements.
 */
public final class GeoItemAdapter extends ContextListAdapter {

    ArrayList items;

    /**
     * Items shown as checked; rows are matched with contains, so GeoItem equality decides which
     * rows are checked.
     */
    ArrayList selected;

    private LayoutInflater inflater;

    public GeoItemAdapter(Context context) {
        super(context);
        this.inflater = LayoutInflater.from(context);
        this.selected = new ArrayList();
    }

    public final void setItems(ArrayList items) {
        this.items = items;
    }

    @Override
    public final int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public final Object getItem(int position) {
        return items != null ? items.get(position) : null;
    }

    @Override
    public final long getItemId(int position) {
        // Every row reports id 0, so ids do not tell items apart.
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        GeoItem item = (GeoItem) getItem(position);
        WorkRoadHolder workRoadHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_radius, null);
            workRoadHolder = new WorkRoadHolder();
            workRoadHolder.label = (TextView) convertView.findViewById(R.id.itemName);
            workRoadHolder.icon = (ImageView) convertView.findViewById(R.id.itemCheck);
            convertView.setTag(workRoadHolder);
        } else {
            workRoadHolder = (WorkRoadHolder) convertView.getTag();
        }
        // A null item leaves the label with whatever text the recycled row had.
        if (item != null) {
            workRoadHolder.label.setText(item.getName());
        }
        if (selected != null) {
            workRoadHolder.icon.setSelected(selected.contains(item));
        }
        // A new listener per bind ties the click to this position's item and holder.
        convertView.setOnClickListener(new WorkRoadSelectListener(this, item, workRoadHolder));
        return convertView;
    }
}
