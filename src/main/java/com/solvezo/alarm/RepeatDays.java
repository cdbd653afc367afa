/*
 * Wraps a mutable int mask with day setters, a boolean view and the distance to the next set day.
 * daysUntil is the only method that converts from Calendar's Sunday-first numbering.
 */
package com.solvezo.alarm;

import java.util.Calendar;

/**
 * The weekdays a repeating alarm fires on, as a bit mask: bit 0 is Monday, bit 6 is Sunday.
 * An empty mask means the alarm fires once.
 */
public final class RepeatDays {

    private int bits;

    public RepeatDays(int bits) {
        this.bits = bits;
    }

    /**
     * Copies the mask value only, so the two objects change independently afterwards.
     */
    public void copyFrom(RepeatDays other) {
        bits = other.bits;
    }

    /**
     * @param day 0 for Monday up to 6 for Sunday
     */
    public void setDay(int day, boolean set) {
        if (set) {
            bits |= 1 << day;
        } else {
            bits &= ~(1 << day);
        }
    }

    /**
     * One flag per day, Monday first.
     */
    public boolean[] toBooleanArray() {
        final boolean[] days = new boolean[7];
        for (int i = 0; i < 7; i++) {
            days[i] = (bits & (1 << i)) != 0;
        }
        return days;
    }

    public boolean isRepeating() {
        return bits != 0;
    }

    public int toBitmask() {
        return bits;
    }

    /**
     * Days from the given day to the next set day: 0 if the given day is set, -1 if no day is.
     */
    public int daysUntil(Calendar calendar) {
        if (bits == 0) return -1;
        // Calendar counts Sunday as 1 and Saturday as 7; shift so Monday is 0.
        final int today = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        int days = 0;
        // The search wraps modulo 7 from Sunday back to Monday. Example: Friday gives today = (6 +
        // 5) % 7 = 4, and with only Monday (bit 0) set, days stops at 3.
        while ((bits & (1 << ((today + days) % 7))) == 0) {
            days++;
        }
        return days;
    }
}
