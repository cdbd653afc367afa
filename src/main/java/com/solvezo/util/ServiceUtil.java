/*
 * Checks whether a service of the given class name is among the system's running services;
 * PUSH_SERVICE is the push service's name for that check.
 */
package com.solvezo.util;

import android.app.ActivityManager;
import android.content.Context;

import com.solvezo.service.MsgPushService;

public final class ServiceUtil {

	public static final String PUSH_SERVICE = MsgPushService.class.getName();

	public static boolean isServiceRunning(Context context, String className) {
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Integer.MAX_VALUE asks for every running service. The match is on the full class name
		// only, with no package check.
		for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
			if (info.service.getClassName().equals(className)) {
				return true;
			}
		}
		return false;
	}
}
