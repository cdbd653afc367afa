/*
 * Shows a status toast through ToastManager when the showStatusToast setting is on, picking the
 * message string from the status code passed in.
 */
package com.solvezo.function;

import android.app.Activity;

import com.solvezo.R;
import com.solvezo.ToastManager;
import com.solvezo.common.AppConfig;
import com.solvezo.common.NetworkUtil;

public final class ToastHelper {

	/**
	 * Static, so the status 3 network announcement happens at most once per process; it is cleared
	 * only after a toast has been shown.
	 */
	private static boolean firstTime = true;
	
	public static void showStatusToast(final Activity activity, int status) {
		if(AppConfig.getSettings().showStatusToast) {
			// Codes other than 0 to 3 show nothing.
			switch(status) {
			case 0:
				ToastManager.getInstance().show(activity.getString(R.string.offline));
				break;
			case 1:
				ToastManager.getInstance().show(activity.getString(R.string.isvip));
				break;
			case 2:
				ToastManager.getInstance().show(activity.getString(R.string.online));
				break;
			case 3:
				// network state is announced only once
				if(firstTime) {
					if(NetworkUtil.isNetworkAvailable()) {
						ToastManager.getInstance().show(activity.getString(R.string.network_ok));
					}
					else {
						ToastManager.getInstance().show(activity.getString(R.string.network_error2));
					}
					firstTime = false;
				}
				break;
			}
		}
	}
}
