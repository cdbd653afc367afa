/*
 * Stand-in for Baidu's map SDK (a renderer and search service that can't run here). init accepts
 * any key and reports no error, so the app's own code runs on.
 */
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {

	private final Context context;
	private MKGeneralListener listener;

	public BMapManager(Context context) {
		this.context = context;
	}

	public boolean init(String key, MKGeneralListener listener) {
		this.listener = listener;
		return true;
	}
}
