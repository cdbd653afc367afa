/*
 * Stand-in for Baidu's map SDK (a renderer and search service that can't run here): the listener
 * that BMapManager reports its network and key state to.
 */
package com.baidu.mapapi;

public interface MKGeneralListener {

	void onGetNetworkState(int error);

	void onGetPermissionState(int error);
}
