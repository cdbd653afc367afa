/*
 * Reads the phone's ringer mode from AudioManager through the context held in AppConfig, which
 * must already be set.
 */
package com.solvezo.common.prefs;

import android.content.Context;
import android.media.AudioManager;

import com.solvezo.common.AppConfig;

public final class AppSettings {

	/**
	 * The phone's ringer mode; 0 (AudioManager.RINGER_MODE_SILENT) when it is muted.
	 */
	public static int getRingerMode() {
		return ((AudioManager) AppConfig.getContext().getSystemService(Context.AUDIO_SERVICE)).getRingerMode();
	}
}
