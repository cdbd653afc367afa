/*
 * Stand-in for Baidu's map SDK (a renderer and search service that can't run here): the answer to
 * a driving search.
 */
package com.baidu.mapapi.search;

public class MKDrivingRouteResult {

	private final MKPlanNode start;
	private final MKRoutePlan[] plans;

	MKDrivingRouteResult(MKPlanNode start, MKRoutePlan... plans) {
		this.start = start;
		this.plans = plans;
	}

	public MKRoutePlan getPlan(int index) {
		return plans[index];
	}

	public MKPlanNode getStart() {
		return start;
	}
}
