/*
 * Handles a click on a road row of a GeoItemAdapter. It adds the item to the adapter's selected
 * list, or removes it if already there. It then gives DeleWorkRoadActivity the count of items
 * minus selected, passes the selection, and enables submit. This happens only when
 * WorkActivity.currentChannel exists.
 */
package com.solvezo.adapter;

import android.view.View;

import com.solvezo.activity.DeleWorkRoadActivity;
import com.solvezo.activity.WorkActivity;
import com.solvezo.model.GeoItem;

final class WorkRoadSelectListener implements View.OnClickListener {
    private final GeoItem item;
    private final WorkRoadHolder holder;
	
	final GeoItemAdapter owner;

    WorkRoadSelectListener(GeoItemAdapter geoitemadapter,GeoItem geoitem, WorkRoadHolder workroadholder) {
    	 
    	owner = geoitemadapter;
        item = geoitem;
        holder = workroadholder;
    }

    public final void onClick(View view) {
        // Stays false when there is no current channel, so the click then only clears the icon.
        boolean selected = false;
        if (WorkActivity.currentChannel != null) {
            if (owner.selected.contains(item)) {
                owner.selected.remove(item);
                selected = false;
            } else {
            	owner.selected.add(item);
                selected = true;
            }
            // Counts the roads not selected; 5 items with 2 selected give 提交(3).
            int roadCount = owner.items.size() - owner.selected.size();
            ((DeleWorkRoadActivity)owner.context).setRightText((new StringBuilder("提交(")).append(roadCount).append(")").toString());
            ((DeleWorkRoadActivity)owner.context).setSelectedRoads(owner.selected);
            ((DeleWorkRoadActivity)owner.context).canSubmit = true;
        }
        holder.icon.setSelected(selected);
    }
}
