/*
 * Stand-in for Umeng's analytics SDK. It sends nothing; it only lets the app's calls run.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void onEvent(Context context, String eventId) {
	}

	public static void updateOnlineConfig(Context context) {
	}

	public static void onError(Context context) {
	}
}
