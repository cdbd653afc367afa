/*
 * Holds process-wide static state: the application context read by NetworkUtil and AppSettings,
 * the settings store and the notification defaults. setContext must run before any getter that
 * uses the context. loadCitySettings only returns the store; CitySettings changes only when a
 * caller assigns it.
 */
package com.solvezo.common;

import android.content.Context;

import com.solvezo.settings.SettingsStore;

/**
 * Process-wide configuration: the application context and the settings store.
 */
public final class AppConfig {

	/**
	 * The city and app settings. LKApplication.onCreate loads them after setContext.
	 */
	public static SettingsStore CitySettings;

	/**
	 * Defaults that push notifications add: sound and lights. Vibration follows the settings store.
	 */
	public static boolean soundEnabled = true;
	public static boolean lightsEnabled = true;

	private static Context context;

	/**
	 * Starts from no context and no settings, as a new process does.
	 */
	public static void init() {
		context = null;
		CitySettings = null;
	}

	public static Context getContext() {
		return context;
	}

	public static void setContext(Context ctx) {
		context = ctx;
	}

	public static SettingsStore loadCitySettings() {
		// Uses the context from setContext, so it depends on that call having run.
		return SettingsStore.getInstance(context);
	}

	public static SettingsStore getSettings() {
		return CitySettings;
	}
}
