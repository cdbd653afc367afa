/*
 * Drives the reminder screen reached from Work's header. It expands the first row, sets 7:30,
 * ticks the first weekday, turns the switch on and goes back. It then reads the saved alarm
 * through the content provider.
 */
package com.solvezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.Cursor;
import android.view.View;

import com.solvezo.activity.RemindActivity;
import com.solvezo.alarm.AlarmScheduler;
import com.solvezo.ui.module.WheelTimePicker;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class RemindTest extends WorkTest {

	@Test
	public void aReminderTimeWeekdayAndSwitchAreSavedThroughTheProvider() throws Exception {
		openWork().findViewById(R.id.headerLayout).performClick();
		settle(1);
		RemindActivity remind = (RemindActivity) AppStart.front;
		View row = list(remind, R.id.item_list).getChildAt(0);
		row.findViewById(R.id.itemToggle).performClick();
		// Idling the main looper lets the toggled row rebuild, so the row is looked up again
		// before its picker is read.
		shadowOf(app.getMainLooper()).idle();
		row = list(remind, R.id.item_list).getChildAt(0);
		WheelTimePicker picker = (WheelTimePicker) row.findViewById(R.id.timePicker);
		assertEquals(View.VISIBLE, picker.getVisibility());
		picker.setHour(7);
		picker.setMinute(30);
		row.findViewById(R.id.weekdayLayout).performClick();
		AlertDialog days = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// The dialog's list has no child views to click until the looper has idled.
		shadowOf(app.getMainLooper()).idle();
		days.getListView().performItemClick(days.getListView().getChildAt(0), 0, 0);
		days.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(app.getMainLooper()).idle();
		// The switch reacts to a touch down, so this one event turns the alarm on.
		row.findViewById(R.id.itemSwitch).dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
		remind.findViewById(R.id.backBtn).performClick();
		Cursor alarms = AlarmScheduler.queryAlarms(app.getContentResolver());
		assertTrue(alarms.moveToFirst());
		assertEquals(7, alarms.getInt(alarms.getColumnIndex("hour")));
		assertEquals(30, alarms.getInt(alarms.getColumnIndex("minutes")));
		// Only the first day was ticked, so the stored weekday value is 1.
		assertEquals(1, alarms.getInt(alarms.getColumnIndex("daysofweek")));
		assertEquals(1, alarms.getInt(alarms.getColumnIndex("enabled")));
		alarms.close();
		assertTrue(remind.isFinishing());
	}
}
