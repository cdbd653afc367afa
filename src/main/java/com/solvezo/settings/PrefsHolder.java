/*
 * Lazily creates one shared holder of the app's private SharedPreferences file, opened with the
 * AppConfig context.
 */
package com.solvezo.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.solvezo.common.AppConfig;

public final class PrefsHolder {

    Context context;
	SharedPreferences prefs;
	private static PrefsHolder instance;

	public static PrefsHolder getInstance() {
		// While AppConfig has no context this returns null and tries again on the next call, so
		// callers must handle null.
		if(instance == null && AppConfig.getContext() != null) {
			instance = new PrefsHolder(AppConfig.getContext());
		}
		return instance;
	}

	private PrefsHolder(Context ctx) {
        this.context = ctx;
        prefs = context.getSharedPreferences("lukuang.cc", Context.MODE_PRIVATE);
	}

	public final SharedPreferences getPrefs() {
		return prefs;
	}
}
