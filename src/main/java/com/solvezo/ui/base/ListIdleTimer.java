/*
 * Three-second countdown with half-second ticks that TrendRadioListView starts when a finger lifts
 * and cancels on touch down.
 */
package com.solvezo.ui.base;

import android.os.CountDownTimer;

final class ListIdleTimer extends CountDownTimer{
	
	TrendRadioListView listView;
	
	ListIdleTimer(TrendRadioListView listView) {
		super(3000,500);
		this.listView = listView;
	}

	@Override
	public final void onFinish() {
		if(this.listView.listener!=null){
			TrendListener listener= this.listView.listener;
		}
	}

	@Override
	public final void onTick(long v) {
		
	}
	
}
