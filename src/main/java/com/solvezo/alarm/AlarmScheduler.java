/*
 * Stores alarms through a content provider and keeps one AlarmManager broadcast aimed at the
 * earliest enabled alarm. Insert, update, delete and enable each change rows through the
 * ContentResolver and then call setNextAlert. setNextAlert rescans the enabled rows, disables
 * expired one-shot alarms, and then schedules or cancels the ALARM_ALERT broadcast. The alarmtime
 * column holds the absolute next firing time for a one-shot alarm and 0 for a repeating one. A
 * repeating alarm's time is recomputed from its hour, minutes and repeat days on every scan.
 */
package com.solvezo.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.text.format.DateFormat;

import com.solvezo.LKApplication;
import com.solvezo.util.LogUtil;

import java.util.Calendar;

public final class AlarmScheduler {
    /**
     * Add the alarm to the database.
     */
     public static long insertAlarm(Context context, Alarm alarm) {
        countEnabledAlarms(context);
        // buildValues also overwrites alarm.alarmTime on the caller's object before the row is
        // written.
        final ContentValues values = buildValues(alarm);
        final Uri uri = context.getContentResolver().insert(AlarmContract.CONTENT_URI, values);
        // The provider returns the new row's URI, whose last path segment is the id; it is
        // narrowed to int and stored back into the caller's alarm.
        alarm.id = (int) ContentUris.parseId(uri);

        countEnabledAlarms(context);

        // The returned time is computed even for repeating alarms, whose stored alarmtime is 0.
        // setNextAlert runs after the insert so that the new row takes part in its scan.
        long timeInMillis = computeNextTime(alarm);

        setNextAlert(context);

        return timeInMillis;
    }

    /**
     * Builds the row used by both insert and update. As a side effect it sets alarm.alarmTime on
     * the object passed in.
     */
    private static ContentValues buildValues(Alarm alarm) {
        final ContentValues values = new ContentValues(9);
        // A one-shot alarm keeps its next time; a repeating one keeps 0, as enableAlarm writes.
        alarm.alarmTime = alarm.repeatDays.isRepeating() ? 0 : computeNextTime(alarm);
        values.put("enabled", alarm.enabled ? 1 : 0);
        values.put("hour", alarm.hour);
        values.put("minutes", alarm.minutes);
        values.put("alarmtime", alarm.alarmTime);
        values.put("daysofweek", alarm.repeatDays.toBitmask());
        values.put("vibrate", alarm.vibrate);
        values.put("message", alarm.message);
        values.put("subscribe_id", alarm.subscribeId);
        // A null alert is stored as the string "silent"; otherwise the alert's string form is
        // stored.
        values.put("alert", alarm.alert == null ? 
                "silent" : alarm.alert.toString());
        values.put("sectionJson", alarm.sectionJson);
        return values;
    }

    /**
     * Query for all alarms
     */
    public static Cursor queryAlarms(ContentResolver contentResolver) {
        return contentResolver.query(AlarmContract.CONTENT_URI, AlarmContract.COLUMNS, null, null, null);
    }

    /**
     * The alarm with the given id, or null when no row has it.
     */
    public static Alarm getAlarm(ContentResolver contentResolver, int id) {
        Alarm alarm = null;
        final Cursor cursor = contentResolver.query(
                ContentUris.withAppendedId(AlarmContract.CONTENT_URI, id),
                            AlarmContract.COLUMNS, null, null, null);
        // Only the first matching row is read. A null cursor or an empty result leaves alarm null,
        // and the cursor is closed whenever one was returned.
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                alarm = new Alarm(cursor);
            }
            cursor.close();
        }
        return alarm;
    }

    /**
     * Disables every enabled alarm whose stored alarm time has already passed.
     */
    public static void disableExpiredAlarms(final Context context) {
        // Get all the enabled alarms
        final Cursor cursor = queryEnabledAlarms(context.getContentResolver());
        // One clock reading is used for every row, so all alarms are compared against the same
        // instant.
        final long currentTime = System.currentTimeMillis();
        if (cursor.moveToFirst()) {
            do {
                final Alarm alarm = new Alarm(cursor);
                // A time of 0 indicates this is a repeating alarm, so it cannot be expired.
                if (alarm.alarmTime != 0 && alarm.alarmTime < currentTime) {
                    LogUtil.log("** DISABLE " + alarm.id + " now " + currentTime
                            + " set " + alarm.alarmTime);
                    // This writes enabled=0 and keeps the stored alarmtime. setNextAlert is not
                    // called here, so the scheduled broadcast stays as it was.
                    setAlarmEnabled(context, alarm, false);
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    /**
     * Removes the alarm with the given id and reschedules the next alert.
     *
     * @param id The alarm id
     */
    public static void deleteAlarm(Context context, int id) {
        countEnabledAlarms(context);
        final ContentResolver contentResolver = context.getContentResolver();
        // Delete the alarm from the db.
        contentResolver.delete(ContentUris.withAppendedId(AlarmContract.CONTENT_URI, id), "", null);

        countEnabledAlarms(context);

        // Rescheduling after the delete replaces or cancels a broadcast that may still carry the
        // removed alarm.
        setNextAlert(context);
    }

    /**
     * A convenience method to set an alarm to be fired or not
     *
     * @param id The alarm id
     * @param enabled Whether to enable or disable the alarm
     */
    public static void enableAlarm(final Context context, final int id, boolean enabled) {
        // getAlarm returns null for an unknown id. setAlarmEnabled then writes nothing, but
        // setNextAlert still reschedules.
        Alarm alarm = getAlarm(context.getContentResolver(), id);
        setAlarmEnabled(context, alarm, enabled);
        setNextAlert(context);
    }

    /**
     * Writes only the enabled flag and, when enabling, alarmtime; disabling keeps the old
     * alarmtime in the row. A null alarm causes no write.
     */
    private static void setAlarmEnabled(Context context, Alarm alarm, boolean enabled) {
        if (alarm != null) {
            countEnabledAlarms(context);
            final ContentResolver contentResolver = context.getContentResolver();
            final ContentValues values = new ContentValues(2);
            values.put("enabled", enabled ? 1 : 0);
            if (enabled) {
                // Setting the "next alert time" for a one shot alarm
                long alarmTime = 0;
                if (!alarm.repeatDays.isRepeating()) {
                    // A one-shot alarm gets a fresh time from now, so one re-enabled after
                    // expiring is stored with a future time. A repeating alarm stores 0.
                    alarmTime = computeNextTime(alarm);
                }

                values.put("alarmtime", alarmTime);
            }

            contentResolver.update(ContentUris.withAppendedId(AlarmContract.CONTENT_URI, alarm.id),
                    values, null, null);

            countEnabledAlarms(context);
        }
    }

    /**
     * Update an existing alarm.
     */
    public static long updateAlarm(Context context, Alarm alarm) {
        countEnabledAlarms(context);
        ContentValues values = buildValues(alarm);

        // Update an existing alarm.
        ContentResolver contentResolver = context.getContentResolver();
        // Rows are matched by alarm.id alone. If no row has that id, nothing is written, yet a
        // time is still returned.
        contentResolver.update(
                ContentUris.withAppendedId(AlarmContract.CONTENT_URI, alarm.id),
                values, null, null);

        countEnabledAlarms(context);
        // The time returned is computed apart from the alarmtime buildValues stored, so a
        // repeating alarm still gets a real time rather than 0.
        final long alarmTime = computeNextTime(alarm);
        setNextAlert(context);
        return alarmTime;
    }

    /*
     * Calculate wake-up time
     */
    private static long computeNextTime(Alarm alarm) {
        final int alarmHour = alarm.hour;
        final int alarmMinutes = alarm.minutes;
        final RepeatDays daysOfWeek = alarm.repeatDays;

        // Start with now
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        int nowHour = calendar.get(Calendar.HOUR_OF_DAY);
        int nowMinutes = calendar.get(Calendar.MINUTE);

        // if alarm is behind current time, advance one day
        if (alarmHour < nowHour  ||
            alarmHour == nowHour && alarmMinutes <= nowMinutes) {
            // Equal minutes count as passed, so the result is never the current minute. Example at
            // 08:30: an alarm for 07:15 or 08:30 moves to tomorrow, while one for 08:31 stays
            // today.
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        // These fields are set after the day shift, so the date is kept and only the time of day
        // is replaced. Zeroed seconds and milliseconds put the result exactly on the minute.
        calendar.set(Calendar.HOUR_OF_DAY, alarmHour);
        calendar.set(Calendar.MINUTE, alarmMinutes);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        // daysUntil is given the candidate time. A positive result moves it that many days later
        // at the same hour and minute; zero or a negative result leaves it unchanged.
        final int addDays = daysOfWeek.daysUntil(calendar);
        if (addDays > 0) calendar.add(Calendar.DAY_OF_WEEK, addDays);
        return calendar.getTimeInMillis();
    }

    /**
     * Used by setNextAlert, disableExpiredAlarms and countEnabledAlarms; the caller closes the
     * returned cursor.
     */
    private static Cursor queryEnabledAlarms(ContentResolver contentResolver) {
        // Filter to only show enabled alarms.
        return contentResolver.query(
                AlarmContract.CONTENT_URI, AlarmContract.COLUMNS, "enabled=1", null, null);
    }

    /**
     * Schedules the earliest enabled alarm, disabling expired ones on the way,
     * or cancels the pending alert when no alarm is enabled.
     */
    public static void setNextAlert(Context context) {
        // earliestTime starts at Long.MAX_VALUE, so the first usable alarm wins its comparison.
        // The current time is read once for the whole scan.
        Alarm pendingAlarm = null;
        long earliestTime = Long.MAX_VALUE;
        final long currentTimeMillis = System.currentTimeMillis();

        Cursor cursor = queryEnabledAlarms(context.getContentResolver());
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    final Alarm newAlarm = new Alarm(cursor);
                    // alarmtime 0 marks a repeating alarm, whose time is computed here. Only
                    // non-zero one-shot times can be expired.
                    if (newAlarm.alarmTime == 0) {
                        newAlarm.alarmTime = computeNextTime(newAlarm);
                    } else if (newAlarm.alarmTime < currentTimeMillis) {
                        // Expired alarm, disable it and move along.
                        setAlarmEnabled(context, newAlarm, false);
                        // In a do-while, continue jumps to the moveToNext condition, so the loop
                        // still moves past the disabled row.
                        continue;
                    }
                    // A strict less-than keeps the earlier row when two alarms share the same
                    // time.
                    if (newAlarm.alarmTime < earliestTime) {
                        pendingAlarm = newAlarm;
                        earliestTime = newAlarm.alarmTime;
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        }

        if (pendingAlarm != null) {
            final long alarmTime = pendingAlarm.alarmTime;
            final AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

            LogUtil.log("** setAlert id " + pendingAlarm.id + " atTime " + alarmTime);
            final Intent intent = new Intent("com.solvezo.alarm.ALARM_ALERT");
            // The chosen alarm is written into a Parcel and attached as its marshalled bytes, so
            // the receiver gets the whole Alarm, not just an id.
            final Parcel out = Parcel.obtain();
            pendingAlarm.writeToParcel(out, 0);
            out.setDataPosition(0);
            intent.putExtra("intent.extra.alarm_raw", out.marshall());
            intent.putExtra("userId", String.valueOf(LKApplication.userId));
            // Request code 0 with this action names a single PendingIntent. FLAG_CANCEL_CURRENT
            // discards any earlier one, along with its old extras, before this one is made.
            final PendingIntent sender = PendingIntent.getBroadcast(
                    context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            // RTC_WAKEUP takes wall-clock milliseconds and wakes the device when that time
            // arrives.
            am.set(AlarmManager.RTC_WAKEUP, alarmTime, sender);

            final Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(alarmTime);
            final String timeFormat;
            // The pattern follows the device's 24-hour or 12-hour setting.
            final boolean use24HourMode = DateFormat.is24HourFormat(context);
            if (use24HourMode) {
                timeFormat = "E k:mm";
            } else {
                timeFormat = "E h:mm aa";
            }
            if((calendar != null)) {
                DateFormat.format(timeFormat, calendar);
            }
            LogUtil.log("enableAlert" + "\talarm.id:" + pendingAlarm.id);
        } else {
            // With no enabled alarm left, an intent with the same action and request code 0 is
            // built so that cancel matches the broadcast set earlier. Extras play no part in that
            // match.
            final AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            final Intent intent=new Intent("com.solvezo.alarm.ALARM_ALERT");
            final PendingIntent sender=PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            am.cancel(sender);
        }
    }

    /**
     * Counts the enabled alarms.
     */
    private static int countEnabledAlarms(Context context) {
        int count = 0;
        final Cursor cursor = queryEnabledAlarms(context.getContentResolver());
        if (cursor.moveToFirst()) {
            do {
                // The cursor already filters on enabled=1, so each row read counts.
                if ((new Alarm(cursor)).enabled)
                    ++count;
            } while (cursor.moveToNext());
        }
        cursor.close();
        return count;
    }
}
