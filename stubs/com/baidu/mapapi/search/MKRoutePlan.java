/*
 * Stand-in for Baidu's map SDK (a renderer and search service that can't run here): one plan of a
 * route result, holding its routes.
 */
package com.baidu.mapapi.search;

public class MKRoutePlan {

	private final MKRoute[] routes;

	MKRoutePlan(MKRoute... routes) {
		this.routes = routes;
	}

	public MKRoute getRoute(int index) {
		return routes[index];
	}
}
