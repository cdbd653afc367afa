package com.solvezo.adapter;

import android.widget.ListAdapter;

/**
 * 动态列表的Adapter实现该接口
 */
public interface TrendListAdapter extends ListAdapter {

}
