/*
 * On click, toggles one road in WorkActivity.currentChannel and shows the result on the row's
 * check icon and in the hosting screen's button text.
 */
package com.solvezo.adapter;

import android.view.View;

import com.solvezo.activity.AddWorkRoadActivity;
import com.solvezo.activity.WorkActivity;
import com.solvezo.model.GeoItem;

final class WorkRoadClickListener implements View.OnClickListener {
    final WorkRoadAdapter adapter;
    private final GeoItem item;
    private final WorkRoadViewHolder holder;

    WorkRoadClickListener(WorkRoadAdapter adapter, GeoItem item,
            WorkRoadViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // Stays false when there is no current channel, so the icon is then cleared.
        boolean selected = false;
        if (WorkActivity.currentChannel != null) {
            if (!WorkActivity.currentChannel.containsRoad(item)) {
                WorkActivity.currentChannel.addRoad(item);
                selected = true;
            } else {
                WorkActivity.currentChannel.removeRoad(item);
            }
            int count = WorkActivity.currentChannel.getRoadCount();
            // The adapter's context must be an AddWorkRoadActivity or this cast throws; after a
            // third road is added the text reads 提交(3).
            AddWorkRoadActivity activity = (AddWorkRoadActivity) adapter.context;
            activity.setRightText("提交(" + count + ")");
            // Set after every add or remove, including one that leaves the count at 0.
            activity.canSubmit = true;
        }
        holder.checkView.setSelected(selected);
    }
}
