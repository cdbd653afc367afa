/*
 * Names the alarm table's content URI and columns in one place, so queries, Alarm's cursor
 * constructor and AlarmProvider all use the same strings.
 */
package com.solvezo.alarm;

import android.net.Uri;

/**
 * The alarm table as AlarmProvider serves it: its URI and column names.
 */
public final class AlarmContract {

    public static final Uri CONTENT_URI = Uri.parse("content://com.solvezo.alarm/alarm");

    public static final String _ID = "_id";
    public static final String HOUR = "hour";
    public static final String MINUTES = "minutes";
    /** RepeatDays bit mask. */
    public static final String DAYS_OF_WEEK = "daysofweek";
    /** Next alert time in milliseconds for a one-shot alarm, 0 for a repeating one. */
    public static final String ALARM_TIME = "alarmtime";
    public static final String ENABLED = "enabled";
    public static final String VIBRATE = "vibrate";
    public static final String MESSAGE = "message";
    /** Alert sound URI, or "silent". */
    public static final String ALERT = "alert";
    public static final String SECTION_JSON = "sectionJson";
    public static final String SUBSCRIBE_ID = "subscribe_id";

    /**
     * The projection listing every column that Alarm's cursor constructor reads; a column added to
     * Alarm must also be added here.
     */
    public static final String[] COLUMNS = {
            _ID, HOUR, MINUTES, DAYS_OF_WEEK, ALARM_TIME, ENABLED,
            VIBRATE, MESSAGE, ALERT, SECTION_JSON, SUBSCRIBE_ID };

    /**
     * Private, so the class holds only constants and is never created.
     */
    private AlarmContract() {
    }
}
