/*
 * Holds one alarm in three forms that must stay in step: fields read from a cursor row of the
 * alarm table, a Parcel image written and read in one fixed order, and public fields that other
 * code edits directly. Repeat days are stored as a single int bit mask and wrapped in RepeatDays
 * on reading.
 */
package com.solvezo.alarm;

import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of the alarm table. Passed between components as the "intent.extra.alarm" extra.
 */
public final class Alarm implements Parcelable {

    /**
     * Used by Android to rebuild Alarm objects from a Parcel, such as an intent extra.
     */
    public static final Parcelable.Creator<Alarm> CREATOR = new Parcelable.Creator<Alarm>() {
        @Override
        public Alarm createFromParcel(Parcel p) {
            return new Alarm(p);
        }

        @Override
        public Alarm[] newArray(int size) {
            return new Alarm[size];
        }
    };

    public int id;
    public boolean enabled;
    public int hour;
    public int minutes;
    /**
     * Never null after any constructor, since each one builds a RepeatDays.
     */
    public RepeatDays repeatDays;
    /** Next alert time for a one-shot alarm; 0 for a repeating one. */
    public long alarmTime;
    public boolean vibrate;
    public String message;
    /** Alert sound; null when stored as "silent". */
    public Uri alert;
    public String sectionJson;
    public String subscribeId;

    /**
     * A new alarm, not yet stored: off, at 00:00, on no weekday.
     */
    public Alarm() {
        repeatDays = new RepeatDays(0);
    }

    /**
     * Reads the current row of a cursor over AlarmContract.COLUMNS.
     */
    public Alarm(Cursor c) {
        id = c.getInt(c.getColumnIndexOrThrow(AlarmContract._ID));
        // Booleans are stored as integers, and only exactly 1 counts as true.
        enabled = c.getInt(c.getColumnIndexOrThrow(AlarmContract.ENABLED)) == 1;
        hour = c.getInt(c.getColumnIndexOrThrow(AlarmContract.HOUR));
        minutes = c.getInt(c.getColumnIndexOrThrow(AlarmContract.MINUTES));
        repeatDays = new RepeatDays(c.getInt(c.getColumnIndexOrThrow(AlarmContract.DAYS_OF_WEEK)));
        alarmTime = c.getLong(c.getColumnIndexOrThrow(AlarmContract.ALARM_TIME));
        vibrate = c.getInt(c.getColumnIndexOrThrow(AlarmContract.VIBRATE)) == 1;
        message = c.getString(c.getColumnIndexOrThrow(AlarmContract.MESSAGE));
        final String alertString = c.getString(c.getColumnIndexOrThrow(AlarmContract.ALERT));
        // A null column and "silent" both become null here, so the two cannot be told apart
        // afterwards.
        alert = alertString == null || "silent".equals(alertString) ? null : Uri.parse(alertString);
        sectionJson = c.getString(c.getColumnIndexOrThrow(AlarmContract.SECTION_JSON));
        subscribeId = c.getString(c.getColumnIndexOrThrow(AlarmContract.SUBSCRIBE_ID));
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    private Alarm(Parcel p) {
        id = p.readInt();
        enabled = p.readInt() == 1;
        hour = p.readInt();
        minutes = p.readInt();
        repeatDays = new RepeatDays(p.readInt());
        alarmTime = p.readLong();
        vibrate = p.readInt() == 1;
        message = p.readString();
        alert = p.readParcelable(null);
        sectionJson = p.readString();
        subscribeId = p.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        // Any field added here must be read at the same place in the Parcel constructor, or every
        // later read gets the wrong value.
        p.writeInt(id);
        p.writeInt(enabled ? 1 : 0);
        p.writeInt(hour);
        p.writeInt(minutes);
        p.writeInt(repeatDays.toBitmask());
        p.writeLong(alarmTime);
        p.writeInt(vibrate ? 1 : 0);
        p.writeString(message);
        // A null alert is written as a null parcelable and comes back as null.
        p.writeParcelable(alert, flags);
        p.writeString(sectionJson);
        p.writeString(subscribeId);
    }
}
