/*
 * Formats epoch milliseconds in the default time zone as month, day and clock time, with no year.
 */
package com.solvezo.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateFormatter {

	/**
	 * A time as month, day and clock, for example "09-15 08:30".
	 */
	public static String format(long time) {
		return new SimpleDateFormat("MM-dd HH:mm").format(new Date(time));
	}
}
