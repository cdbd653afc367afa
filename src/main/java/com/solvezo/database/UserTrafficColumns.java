/*
 * Projection for UserTrafficTab, whose timestamp column is time rather than created_time.
 */
package com.solvezo.database;

import android.provider.BaseColumns;

public final class UserTrafficColumns implements BaseColumns {
	
	public static final String[] columns = {
		_ID, "userName", "time", "content", "imgurl", "SourceType", "UserRank",
		"AudioUrl", "AudioTime", "RealXY", "RealDistance", "RealPosition", 
		"ShareAction", "ShareTrafficID", "CreateUserID",
		"TTSText", "PromptAudioUrl"
	};
}
