/*
 * Wraps android.util.Log with the app's tag as the default. Every debug call goes through
 * Config.isDebug() and is dropped when it is false, while info, warn and error always log. log,
 * logResponse and logResult log at debug level, the last two under the tags "response" and
 * "result". logError goes to error.
 */
package com.solvezo.util;

import android.util.Log;

import com.solvezo.lkRadio.Config;

/**
 * Log helpers under the app's tag; debug output follows Config.isDebug().
 */
public final class LogUtil {

	private static final String TAG = "lkRadio";

	public static void debug(String msg) {
		debug(TAG, msg);
	}

	public static void debug(String tag, String msg) {
		// String.valueOf turns a null message into the text "null".
		if (Config.isDebug()) Log.d(tag, String.valueOf(msg));
	}

	public static void debug(String msg, Throwable e) {
		if (Config.isDebug()) Log.d(TAG, msg, e);
	}

	public static void debugTag(String tag, String msg) {
		debug(tag, msg);
	}

	public static void info(String msg) {
		Log.i(TAG, msg);
	}

	public static void info(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void info(String msg, Throwable e) {
		Log.i(TAG, msg, e);
	}

	public static void warn(String tag, String msg) {
		Log.w(tag, msg);
	}

	public static void error(String msg) {
		Log.e(TAG, msg);
	}

	public static void error(String msg, Throwable e) {
		Log.e(TAG, msg, e);
	}

	public static void log(String msg) {
		debug(msg);
	}

	public static void logError(String msg, Throwable e) {
		error(msg, e);
	}

	public static void logResponse(String json) {
		debug("response", json);
	}

	public static void logResult(String json) {
		debug("result", json);
	}
}
