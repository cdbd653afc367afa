/*
 * Projection order used when reading push message rows from PushMsgTab.
 */
package com.solvezo.database;

import android.provider.BaseColumns;

public final class PushMsgColumns implements BaseColumns {
	
	public static final String[] columns = {
		_ID, "time", "content", "image_url", "web_url"
	};
}
