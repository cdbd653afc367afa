/*
 * Projection of row id, source URL and audio blob for AudioTab reads.
 */
package com.solvezo.database;

import android.provider.BaseColumns;

public final class AudioColumns implements BaseColumns {
	
	public static final String[] columns = { _ID, "audio_url", "data" };
}
