/*
 * Shows the given text as a short-length toast on the caller's context.
 */
package com.solvezo.util;

import android.content.Context;
import android.widget.Toast;

public final class MessageUtil {

	public static void showMessage(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
}
