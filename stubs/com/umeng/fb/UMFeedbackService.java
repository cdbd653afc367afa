/*
 * Stand-in for Umeng's feedback SDK. It sends nothing, so there are never replies to announce.
 */
package com.umeng.fb;

import android.content.Context;

public class UMFeedbackService {

	public static void enableNewReplyNotification(Context context, NotificationType type) {
	}
}
