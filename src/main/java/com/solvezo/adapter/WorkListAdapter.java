/*
 * List adapter for work roads. Each GeoItem row shows its index key, the formatted time of its
 * last trip, and a check mark that reflects whether WorkActivity.currentChannel contains the road.
 * Roads and last trip times are two parallel lists set separately. getView reads the time at the
 * same position, so lastTripTimes needs a Long for every row.
 */
package com.solvezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvezo.R;
import com.solvezo.activity.WorkActivity;
import com.solvezo.model.GeoItem;
import com.solvezo.util.DateFormatter;

import java.util.ArrayList;

public final class WorkListAdapter extends ContextListAdapter {

    private LayoutInflater inflater;
    private ArrayList items;
    /**
     * Parallel to items: entry i holds road i's last trip time as a Long, which DateFormatter
     * formats.
     */
    ArrayList lastTripTimes;
    
    public WorkListAdapter(Context paramContext) {
        super(paramContext);
        this.inflater = LayoutInflater.from(paramContext);
    }
    
    public final void setItems(ArrayList paramArrayList) {
        this.items = paramArrayList;
    }

    public final void setLastTripTimes(ArrayList paramArrayList) {
        this.lastTripTimes = paramArrayList;
    }
    
    public final int getCount() {
        if (this.items != null)
            return this.items.size();
        return 0;
    }
    
    public final Object getItem(int paramInt) {
        if (this.items != null)
            return this.items.get(paramInt);
        return null;
    }
    
    public final long getItemId(int paramInt) {
        return 0L;
    }

    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {

        GeoItem item = (GeoItem) getItem(paramInt);
        WorkListHolder localWorkListHolder;
        
        // A row is inflated only when there is no recycled view. Its views are kept in a
        // WorkListHolder tag.
        if (paramView == null) {
            paramView = inflater.inflate(R.layout.item_worklist, null);
            localWorkListHolder = new WorkListHolder();
            localWorkListHolder.nameView = ((TextView) paramView.findViewById(R.id.worklist_item_text));
            localWorkListHolder.timeView = ((TextView) paramView.findViewById(R.id.worklist_item_time_text));
            localWorkListHolder.checkView = ((ImageView) paramView
                .findViewById(R.id.worklist_item_check));
            paramView.setTag(localWorkListHolder);
            
        } else {
            localWorkListHolder = (WorkListHolder) paramView.getTag();
        }
        
        if (item != null)
        {
            localWorkListHolder.nameView.setText(item.getIndexKey());
        }
        
        localWorkListHolder.timeView.setText("最近一次行驶：" + DateFormatter.format(((Long)lastTripTimes.get(paramInt)).longValue()));
        // Without a current channel, the check mark keeps whatever state the recycled row had.
        if (WorkActivity.currentChannel != null) {
            localWorkListHolder.checkView.setSelected(WorkActivity.currentChannel
                .containsRoad(item));
        }
        
        // A new listener on each bind, so a click acts on this row's item and holder, not on those
        // of a row this view showed earlier.
        paramView.setOnClickListener(new WorkItemClickListener(this, item,localWorkListHolder));
        return paramView;
    }
}
