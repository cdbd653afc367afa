/*
 * Binds TrendGeoStatus items from ModelAdapter to item_traffic rows. Recycled rows are reused
 * through a GeoItemHolder kept in each row's tag.
 */
package com.solvezo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvezo.R;
import com.solvezo.model.TrendGeoStatus;

/**
 * Lists the followed roads: each row shows a road's name and its status.
 */
public final class AttentionAdapter extends ModelAdapter {

    public AttentionAdapter(Context context) {
        super(context);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Items must be TrendGeoStatus, or this cast throws ClassCastException.
        TrendGeoStatus status = (TrendGeoStatus) getItem(position);
        GeoItemHolder holder;
        if (convertView == null) {
            // Inflated with a null parent, so the layout parameters of the XML root are not
            // applied to the row.
            convertView = inflater.inflate(R.layout.item_traffic, null);
            holder = new GeoItemHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.traffic_text);
            holder.speedView = (TextView) convertView.findViewById(R.id.traffic_status_text);
            convertView.setTag(holder);
        } else {
            // A recycled row already holds its holder, so the lookups by id are not repeated.
            holder = (GeoItemHolder) convertView.getTag();
        }
        holder.nameView.setText(status.title);
        holder.speedView.setText(status.getDescription());
        return convertView;
    }
}
