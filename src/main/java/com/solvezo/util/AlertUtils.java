/*
 * Reads the scheduled alarms through AlarmScheduler's cursor and wraps each row as a Channel. It
 * also filters the alarms by road and shows a toast for a failed request. Each query opens its own
 * cursor and closes it before returning.
 */
package com.solvezo.util;

import android.content.Context;
import android.database.Cursor;

import com.solvezo.R;
import com.solvezo.alarm.Alarm;
import com.solvezo.alarm.AlarmScheduler;
import com.solvezo.function.CommonResponse;
import com.solvezo.model.Channel;
import com.solvezo.model.GeoItem;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The reminder alarms as channels, and the error message of the screens that change them.
 */
public final class AlertUtils {

	public static ArrayList<Channel> getAlarms(Context context) {
		ArrayList<Channel> alarms = new ArrayList<Channel>();
		Cursor cursor = AlarmScheduler.queryAlarms(context.getContentResolver());
		while (cursor.moveToNext()) {
			// One Channel per row, in the cursor's order.
			alarms.add(new Channel(new Alarm(cursor)));
		}
		cursor.close();
		return alarms;
	}

	public static boolean hasAlarms(Context context) {
		Cursor cursor = AlarmScheduler.queryAlarms(context.getContentResolver());
		// Counts rows without building any Alarm objects.
		boolean has = cursor.getCount() > 0;
		cursor.close();
		return has;
	}

	/**
	 * The alarms that don't hold the road yet; none without a road.
	 */
	public static ArrayList<Channel> getAddableAlarms(Context context, GeoItem item) {
		// A null road gives an empty list without any query, so the loop below does nothing.
		ArrayList<Channel> alarms = item == null ? new ArrayList<Channel>() : getAlarms(context);
		for (Iterator<Channel> it = alarms.iterator(); it.hasNext();) {
			if (it.next().containsRoad(item)) {
				// Removes through the iterator; removing from the list inside this loop would
				// throw ConcurrentModificationException.
				it.remove();
			}
		}
		return alarms;
	}

	/**
	 * The server's message, or the network error when no reply came.
	 */
	public static void showError(Context context, CommonResponse result) {
		// A null result means no reply came; otherwise the server's text is shown as it is.
		MessageUtil.showMessage(context, result == null ? context.getString(R.string.network_error) : result.resultText);
	}
}
