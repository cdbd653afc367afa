/*
 * Stand-in for Baidu's map SDK (a renderer and search service that can't run here). init accepts
 * any key and reports no error, so the app's own code runs on.
 */
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {

	public BMapManager(Context context) {
	}

	public boolean init(String key, MKGeneralListener listener) {
		return true;
	}
}
