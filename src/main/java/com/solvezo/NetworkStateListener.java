/*
 * Receives general state callbacks from the Baidu map SDK and shows a long toast for network state
 * codes 2 and 3. Other codes, and every permission state, are ignored.
 */
package com.solvezo;

import android.widget.Toast;

import com.baidu.mapapi.MKGeneralListener;

final class NetworkStateListener implements MKGeneralListener {
	
	final LKApplication application;
	
	NetworkStateListener(LKApplication application) {
		this.application = application;
	}

	@Override
	public final void onGetNetworkState(int iError) {
		// The toasts use the application context, so they can appear without an activity.
		if (iError == 2) {
			Toast.makeText(LKApplication.appContext, "您的网络出错啦！",
					Toast.LENGTH_LONG).show();
		} else if (iError == 3) {
			Toast.makeText(LKApplication.appContext, "输入正确的检索条件！",
					Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public final void onGetPermissionState(int iError) {
	}
}
