/*
 * Sets the work channel's alarm to fire one minute from now on today's weekday, saves it and
 * checks the scheduled trigger. It fires the alarm through the alarm manager shadow and checks the
 * notification and the alert screen it opens. A screen-off broadcast must then swap that screen
 * for the full-screen alert showing the alarm's message.
 */
package com.solvezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvezo.activity.WorkActivity;
import com.solvezo.alarm.Alarm;
import com.solvezo.alarm.AlarmAlert;
import com.solvezo.alarm.AlarmAlertFullScreen;
import com.solvezo.alarm.AlarmScheduler;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;

public class AlarmFiresTest extends WorkTest {

	@Test
	public void aReminderFiresItsNotificationWhichOpensWorkAndItsAlertScreenWhichKeepsItsMessageOnScreenOff() throws Exception {
		openWork();
		Calendar soon = Calendar.getInstance();
		soon.add(Calendar.MINUTE, 1);
		Alarm alarm = WorkActivity.currentChannel.getAlarm();
		alarm.hour = soon.get(Calendar.HOUR_OF_DAY);
		alarm.minutes = soon.get(Calendar.MINUTE);
		// Turns Calendar's Sunday-first 1..7 into the Monday-first 0..6 used by the repeat days.
		// Monday 2 gives (2 + 5) % 7 = 0 and Sunday 1 gives 6.
		alarm.repeatDays.setDay((soon.get(Calendar.DAY_OF_WEEK) + 5) % 7, true);
		alarm.enabled = true;
		// Saving the channel is what schedules the alarm; no scheduling call is made here.
		WorkActivity.currentChannel.save(app);
		AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		ShadowAlarmManager.ScheduledAlarm next = shadowOf(alarms).peekNextScheduledAlarm();
		Calendar at = Calendar.getInstance();
		at.setTimeInMillis(next.getTriggerAtMs());
		// Only the minute is compared, as the trigger's seconds and date come from the scheduler.
		assertEquals(alarm.minutes, at.get(Calendar.MINUTE));
		shadowOf(alarms).fireAlarm(next);
		settle(1);
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification posted = shadowOf(notifications).getAllNotifications().get(0);
		Intent open = shadowOf(posted.contentIntent).getSavedIntent();
		assertEquals(WorkActivity.class.getName(), open.getComponent().getClassName());
		// The notification's open intent must take the user to the work screen with the alert flag
		// set.
		assertTrue(open.getBooleanExtra("alertflag", false));
		// The fired alarm's own start has already been opened by settle, so the alert screen is in
		// front.
		assertEquals(AlarmAlert.class, AppStart.front.getClass());
		assertEquals(alarm.id, ((Alarm) AppStart.front.getIntent().getParcelableExtra("intent.extra.alarm")).id);
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		// Four seconds give the broadcast and the start of the full-screen alert time to run
		// through settle.
		settle(4);
		assertEquals(AlarmAlertFullScreen.class, AppStart.front.getClass());
		// The message is read from the first child of the full-screen alert's content view.
		assertEquals(alarm.message, ((TextView) ((ViewGroup) AppStart.front.findViewById(android.R.id.content)).getChildAt(0)).getText().toString());
	}
}
