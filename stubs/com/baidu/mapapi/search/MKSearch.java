/*
 * Stand-in for Baidu's map SDK (a renderer and search service that can't run here): a driving
 * search answers, on the main looper, with one straight route from start to end and error 0.
 */
package com.baidu.mapapi.search;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.BMapManager;

public class MKSearch {

	private MKSearchListener listener;

	public void init(BMapManager manager, MKSearchListener listener) {
		this.listener = listener;
	}

	/**
	 * Ignored here; Baidu's MKSearch uses it to pick time-, distance- or fee-first driving routes.
	 */
	public void setDrivingPolicy(int policy) {
	}

	public void drivingSearch(String startCity, MKPlanNode start, String endCity, MKPlanNode end) {
		final MKSearchListener target = listener;
		final MKDrivingRouteResult result = new MKDrivingRouteResult(start,
				new MKRoutePlan(new MKRoute(start.pt, end.pt)));
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				target.onGetDrivingRouteResult(result, 0);
			}
		});
	}
}
