/*
 * Draws GeoItem rows from a GroupedList model, checking a row when the channel held in
 * WorkActivity.currentChannel contains that road. Each click goes to WorkRoadClickListener, which
 * adds or removes the road on that same channel and sets the row's check icon itself.
 */
package com.solvezo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvezo.R;
import com.solvezo.activity.WorkActivity;
import com.solvezo.model.GeoItem;

public final class WorkRoadAdapter extends ModelAdapter {

    public WorkRoadAdapter(Context context) {
        super(context);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        GeoItem item = (GeoItem) getItem(position);
        WorkRoadViewHolder workRoadHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_work_road, null);
            workRoadHolder = new WorkRoadViewHolder();
            workRoadHolder.nameView = (TextView) convertView.findViewById(R.id.itemName);
            workRoadHolder.checkView = (ImageView) convertView.findViewById(R.id.itemCheck);
            convertView.setTag(workRoadHolder);
        } else {
            workRoadHolder = (WorkRoadViewHolder) convertView.getTag();
        }
        if (item != null) {
            workRoadHolder.nameView.setText(item.getName());
        }
        // With no current channel the check icon keeps whatever state the recycled row had.
        if (WorkActivity.currentChannel != null) {
            workRoadHolder.checkView.setSelected(WorkActivity.currentChannel.containsRoad(item));
        }
        // A new listener per bind ties the click to this position's item and holder.
        convertView.setOnClickListener(new WorkRoadClickListener(this, item, workRoadHolder));
        return convertView;
    }
}
