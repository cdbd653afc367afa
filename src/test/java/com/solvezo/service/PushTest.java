/*
 * Checks push messages. A service destroyed right after creation posts nothing. A running
 * service's two polls store two messages and post two notifications, whose intent opens the inbox
 * with pushflag set.
 */
package com.solvezo.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.solvezo.AppTest;
import com.solvezo.HomeActivity;
import com.solvezo.activity.PushActivity;
import com.solvezo.database.PushDatabase;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

public class PushTest extends AppTest {

	@Test
	public void aMessageArrivesOnceWhileTheServiceRunsAndItsNotificationOpensTheInbox() throws Exception {
		// Shifts the default zone by 12 minus the UTC hour, so local time is about noon; at 08 UTC
		// the zone becomes GMT+4.
		int hour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
		TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", 12 - hour)));
		run(HomeActivity.class, 5);
		ServiceController<MsgPushService> stopped = Robolectric.buildService(MsgPushService.class);
		// Set before create, so destroy follows at once with the shortened delay already in place.
		stopped.get().delayMillis = 500;
		stopped.create().destroy();
		settle(2);
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(0, shadowOf(notifications).getAllNotifications().size());
		MsgPushService service = Robolectric.buildService(MsgPushService.class).create().get();
		for (int poll = 0; poll < 2; poll++) {
			// Polls run by hand. Each one stores its reply and posts a notification, giving two of
			// each.
			new PollTask(service).run();
			settle(2);
		}
		Cursor messages = PushDatabase.queryPushMessages();
		assertEquals(2, messages.getCount());
		messages.close();
		assertEquals(2, shadowOf(notifications).getAllNotifications().size());
		Intent open = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();
		assertEquals(PushActivity.class.getName(), open.getComponent().getClassName());
		assertTrue(open.getBooleanExtra("pushflag", false));
	}
}
