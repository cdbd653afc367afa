/*
 * Stand-in for Baidu's map SDK (a renderer and search service that can't run here): a start or
 * end point of a route search.
 */
package com.baidu.mapapi.search;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MKPlanNode {

	public GeoPoint pt;
}
