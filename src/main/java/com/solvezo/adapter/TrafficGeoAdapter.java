/*
 * List adapter for traffic rows. Each GeoItem shows its index key as the road name, plus a speed
 * label built from its traffic speed data. getView has TrafficSpeedUtil parse mTrafficSpeeds into
 * an average speed and a status. It writes the speed as text and fills the label's background with
 * the colour TrafficSpeedUtil gives for that status. Items come from setItems, and a null list
 * makes the adapter empty.
 */
package com.solvezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvezo.R;
import com.solvezo.model.GeoItem;
import com.solvezo.util.TrafficSpeedUtil;

import java.util.ArrayList;

/**
 * 实时路况列表的Adapter
 */
public final class TrafficGeoAdapter extends BaseAdapter {

	/**
	 * LayoutInflater
	 */
    private LayoutInflater inflater;
    
    /**
     * 路况项目
     */
    private ArrayList items;
    
    /**
     * 构造函数，传入一个Context对象，初始化并得到Context中的Layoutinflater用于获取布局对象
     * @param context
     */
    public TrafficGeoAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * 设置路况项，参数为各个路况项的数据的ArrayList集合
     * @param items
     */
    public final void setItems(ArrayList items) {
        this.items = items;
    }

    /**
     * 获取路况项总数
     * @return 路况项总数
     */
    public final int getCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * 根据数组坐标获取对应路况项的对象
     * @param paramInt 作为对应路况项的位置/坐标，从0开始
     * @return 路况项对象
     */
    public final Object getItem(int paramInt) {
        // The position must be inside the list, or ArrayList.get throws.
        if (items != null)
            return items.get(paramInt);
        return null;
    }

    /**
     * 获取路况项对应ID，本Adapter没有对应ID，直接返回0
     */
    public final long getItemId(int paramInt) {
        return 0L;
    }

    /**
     * 加载实时路况列表中各个item的布局
     * @param paramInt 路况项所在的坐标
     * @param paramView 当前路况项的布局对应的View(布局内容包括路段名，速度，速度的图标)
     * @param paramViewGroup 传入的路况项的父ViewGroup
     * @return 路况项的布局View
     */
    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        GeoItem item = (GeoItem) getItem(paramInt);
        GeoItemHolder localTrafficGeoHolder;

        // A row is inflated only when there is no recycled view. Its three views are looked up
        // once and kept in a GeoItemHolder tag.
        if (paramView == null) {
            paramView = inflater.inflate(R.layout.item_traffic, null);
            localTrafficGeoHolder = new GeoItemHolder();
            localTrafficGeoHolder.nameView = ((TextView) paramView
                    .findViewById(R.id.traffic_text));
            localTrafficGeoHolder.speedView = ((TextView) paramView
                    .findViewById(R.id.traffic_status_text));
            localTrafficGeoHolder.iconView = ((ImageView) paramView
                    .findViewById(R.id.traffic_image));
            paramView.setTag(localTrafficGeoHolder);
        } else {
            localTrafficGeoHolder = (GeoItemHolder) paramView.getTag();
        }

        if (item != null)
            localTrafficGeoHolder.nameView.setText(item.getIndexKey());
        
        //取得路段速度，结果为两个数值
        int averageSpeed, speedStatus;
        // A new list for each row, so values parsed for an earlier row never carry over.
        ArrayList<Integer> speeds = new ArrayList<Integer>();
 
        // parseSpeeds fills the list. Only exactly two values show a speed text and its colour;
        // otherwise a reused row is cleared of the road it showed before.
        TrafficSpeedUtil.parseSpeeds(item.mTrafficSpeeds, speeds);
        if (speeds.size() == 2) {
        	averageSpeed = (speeds.get(0)).intValue();
        	speedStatus = (speeds.get(1)).intValue();
            
            // Fallback text when the average is 0. For example, speeds [0, s] show "-km/h", while
            // [35, s] show "35 km/h".
            String speedText = "-km/h";
            
            //第二个数值转化为背景颜色
            int speedColor = TrafficSpeedUtil.getSpeedColor(speedStatus);
            
            if (averageSpeed != 0) {
            	speedText = new StringBuilder(String.valueOf(averageSpeed)).append(" km/h").toString();	
			}
            localTrafficGeoHolder.speedView.setText(speedText);
            // The colour depends only on the status value, so a row with average 0 still gets its
            // status colour.
            localTrafficGeoHolder.speedView.setBackgroundColor(speedColor);
        } else {
            localTrafficGeoHolder.speedView.setText(null);
            localTrafficGeoHolder.speedView.setBackgroundColor(0);
        }
        
        return paramView;
    }

}
