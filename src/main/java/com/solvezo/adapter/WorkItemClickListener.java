/*
 * Toggles a road in WorkActivity.currentChannel when its row is clicked. It then puts the
 * channel's road count on AddWorkRoadActivity's submit label, enables submit, and sets the row's
 * check mark. owner.context must be an AddWorkRoadActivity for the casts to succeed.
 */
package com.solvezo.adapter;

import android.view.View;

import com.solvezo.activity.AddWorkRoadActivity;
import com.solvezo.activity.WorkActivity;
import com.solvezo.model.GeoItem;

final class WorkItemClickListener implements View.OnClickListener {
    private final GeoItem item;
    private final WorkListHolder holder;
	
	final WorkListAdapter owner;
	
    WorkItemClickListener(WorkListAdapter worklistadapter, GeoItem geoitem, WorkListHolder worklistholder) {
    	owner = worklistadapter;
        item = geoitem;
        holder = worklistholder;
    }

    public final void onClick(View view) {
        // Stays false when there is no current channel, so the click then only clears the check
        // mark.
        boolean selected = false;
        if (WorkActivity.currentChannel != null) {
            if (!WorkActivity.currentChannel.containsRoad(item)) {
                WorkActivity.currentChannel.addRoad(item);
                selected = true;
            } else {
                WorkActivity.currentChannel.removeRoad(item);
                selected = false;
            }
            // The label shows the channel's total after the toggle; adding a third road gives
            // 提交(3).
            int roadCount = WorkActivity.currentChannel.getRoadCount();
            ((AddWorkRoadActivity)owner.context).setRightText((new StringBuilder("提交(")).append(roadCount).append(")").toString());
            ((AddWorkRoadActivity)owner.context).canSubmit = true;
        }
        holder.checkView.setSelected(selected);
    }
}
