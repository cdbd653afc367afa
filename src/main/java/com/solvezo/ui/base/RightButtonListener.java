/*
 * Passes a right header button click to the activity's right listener, read at click time, or logs
 * an error when none is set.
 */
package com.solvezo.ui.base;

import android.view.View;

import com.solvezo.util.LogUtil;

final class RightButtonListener implements View.OnClickListener {
	final  HeaderBarActivity activity;

	RightButtonListener(HeaderBarActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) { 
		if (activity.rightListener != null){
			activity.rightListener.onClick(view);
		}
		else{
			LogUtil.error(HeaderBarActivity.class+"in OnRightBtnClick");
		}
	}
}
