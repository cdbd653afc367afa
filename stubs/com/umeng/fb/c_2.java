/*
 * Stand-in for Umeng's feedback SDK: the feedback screen. It shows nothing; it only records the
 * activity it was opened from.
 */
package com.umeng.fb;

import android.app.Activity;

public class c_2 {

	private static Activity lastOpenedFrom;

	public static void a(Activity activity) {
		lastOpenedFrom = activity;
	}

	/**
	 * The activity the feedback screen was last opened from, or null if it never was.
	 */
	public static Activity getLastOpenedFrom() {
		return lastOpenedFrom;
	}
}
