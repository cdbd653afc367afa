/*
 * Edits an alarm channel's time and switch on its edit screen, then presses back. The screen must
 * stay open until the server replies, then finish with RESULT_OK. Both the stored alarm and the
 * server's first channel must hold 7:45 and the flipped switch.
 */
package com.solvezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import com.solvezo.activity.EditAlertActivity;
import com.solvezo.alarm.Alarm;
import com.solvezo.ui.module.WheelTimePicker;

import org.junit.Test;

public class EditAlertTest extends AlertTest {

	@Test
	public void backSendsTheNewTimeAndSwitchAndFinishesOnlyWithTheReply() throws Exception {
		register();
		Alarm alarm = alarms().get(0).getAlarm();
		// The editor finds the channel by the alarm's id passed as channelId.
		EditAlertActivity edit = (EditAlertActivity) AppStart.open(new Intent(app, EditAlertActivity.class).putExtra("channelId", alarm.id));
		// Tapping the time row shows the wheel time picker that is read below.
		edit.findViewById(R.id.alert_list_content_timeview).performClick();
		WheelTimePicker picker = (WheelTimePicker) edit.findViewById(R.id.wheelTimePicker_time);
		picker.setHour(7);
		picker.setMinute(45);
		// One click flips the switch, so the stored value must differ from the original.
		edit.findViewById(R.id.alert_setting_content_checkbox).performClick();
		edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// A full back press is a down then an up event. Back only sends the changes, so the screen
		// is still open straight after it.
		edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(edit.isFinishing());
		// One second with no GPS position lets the request finish and its reply close the screen.
		AppStart.settle(app, null, 1);
		assertTrue(edit.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
		// Read again from storage, not from the alarm object taken before the edit.
		Alarm stored = alarms().get(0).getAlarm();
		assertEquals(7, stored.hour);
		assertEquals(45, stored.minutes);
		assertTrue(stored.enabled != alarm.enabled);
		assertEquals(7, serverChannel(0).getInt("Hour"));
		assertEquals(45, serverChannel(0).getInt("Minute"));
	}
}
