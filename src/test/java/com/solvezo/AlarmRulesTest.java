/*
 * Tests the repeat-day arithmetic and the next trigger time the scheduler stores for repeating and
 * one-shot alarms.
 */
package com.solvezo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.solvezo.alarm.Alarm;
import com.solvezo.alarm.AlarmScheduler;
import com.solvezo.alarm.RepeatDays;

import java.util.Calendar;

import org.junit.Test;

public class AlarmRulesTest extends AppTest {

	/**
	 * Moves today's date to the given weekday within the current week, keeping the time of day.
	 */
	static Calendar day(int dayOfWeek) {
		Calendar day = Calendar.getInstance();
		day.set(Calendar.DAY_OF_WEEK, dayOfWeek);
		return day;
	}

	@Test
	public void repeatDaysCountToTheNextSetDayAndWrapAtTheWeekEnd() {
		RepeatDays days = new RepeatDays(0);
		// With no day set there is no next day, and daysUntil gives -1.
		assertEquals(-1, days.daysUntil(day(Calendar.MONDAY)));
		days.setDay(0, true);
		assertArrayEquals(new boolean[] { true, false, false, false, false, false, false }, days.toBooleanArray());
		// Index 0 is Monday: a Monday counts 0 days to itself and a Sunday 1 day to the next
		// Monday.
		assertEquals(0, days.daysUntil(day(Calendar.MONDAY)));
		assertEquals(1, days.daysUntil(day(Calendar.SUNDAY)));
		days.setDay(0, false);
		days.setDay(6, true);
		// With only index 6 set, a Monday waits 6 days for the coming Sunday.
		assertEquals(6, days.daysUntil(day(Calendar.MONDAY)));
	}

	@Test
	public void theNextTimeIsTheNextAllowedDayAtTheHour() {
		Alarm alarm = new Alarm();
		Calendar now = Calendar.getInstance();
		alarm.hour = now.get(Calendar.HOUR_OF_DAY);
		alarm.minutes = now.get(Calendar.MINUTE);
		// Allows only today, at the current hour and minute. The next run is then a week later at
		// second 0.
		alarm.repeatDays.setDay((now.get(Calendar.DAY_OF_WEEK) + 5) % 7, true);
		long next = AlarmScheduler.insertAlarm(app, alarm);
		Calendar expected = (Calendar) now.clone();
		expected.add(Calendar.DAY_OF_YEAR, 7);
		expected.set(Calendar.SECOND, 0);
		expected.set(Calendar.MILLISECOND, 0);
		// Dropping seconds and milliseconds from now plus 7 days must equal exactly what
		// insertAlarm returns.
		assertEquals(expected.getTimeInMillis(), next);
	}

	@Test
	public void aOneShotAlarmKeepsItsNextTime() {
		// No repeat day is set here, so the alarm fires once at 23:59.
		Alarm alarm = new Alarm();
		alarm.hour = 23;
		alarm.minutes = 59;
		long next = AlarmScheduler.insertAlarm(app, alarm);
		Cursor row = AlarmScheduler.queryAlarms(app.getContentResolver());
		assertTrue(row.moveToFirst());
		// The row's alarmtime column must hold the same time insertAlarm returned.
		assertEquals(next, row.getLong(row.getColumnIndex("alarmtime")));
		row.close();
	}
}
