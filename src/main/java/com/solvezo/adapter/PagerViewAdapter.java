/*
 * Pager adapter over a list of page views that are already built. instantiateItem adds the view
 * for a position to the ViewPager at child index 0 and returns that same view as the page key.
 * This is why isViewFromObject can match pages by identity. destroyItem removes the view for its
 * position again, and a null list gives zero pages.
 */
package com.solvezo.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * 继承自PagerAdapter,按页显示一组view的adapter
 */
public final class PagerViewAdapter extends PagerAdapter {

	/**
	 * 各页的布局view
	 */
	private List views;
	
	/**
	 * 设置各页的view
	 * @param views
	 */
	public PagerViewAdapter(List views) {  
		this.views = views;  
	}
	
	/** 
     * 删除指定索引位置的View 
     */  
	@Override
	public final void destroyItem(View parentView, int position, Object paramObject){  
		((ViewPager) parentView).removeView((View) this.views.get(position));  
	}  
	
	/** 
     * 返回View的个数 
     */
	@Override
    public final int getCount() {  
        if (views != null) {  
            return views.size();  
        }  
        return 0;  
    }  
   
	/** 
     * 初始化指定索引位置的View
     */
	@Override
    public final Object instantiateItem(View parentView, int position) {  
            ((ViewPager) parentView).addView((View) views.get(position), 0);  
            return views.get(position);
    }  
  
	@Override
    public final boolean isViewFromObject(View view, Object object) {  
           return (view == object);  
    }  
	
}
