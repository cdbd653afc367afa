/*
 * Stand-in for Umeng's update SDK. It checks for nothing and sends nothing.
 */
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {

	public static void update(Context context) {
	}
}
