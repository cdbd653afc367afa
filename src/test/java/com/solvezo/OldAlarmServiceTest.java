/*
 * Puts a road into the first alarm, runs the push service with that alarm and checks the
 * notification it posts and where its tap leads.
 */
package com.solvezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.solvezo.model.Channel;
import com.solvezo.notify.PushService;

import org.junit.Test;
import org.robolectric.Robolectric;

public class OldAlarmServiceTest extends AlertTest {

	@Test
	public void theAlarmsRoadStatusIsNotifiedAndOpensHome() throws Exception {
		register();
		Channel commute = alarms().get(0);
		commute.addRoad(road(0));
		// The alarm is saved before the service starts, so the stored alarm matches the one
		// passed.
		commute.save(app);
		Robolectric.buildService(PushService.class, new Intent(app, PushService.class).putExtra("intent.extra.alarm", commute.getAlarm()))
				.create().startCommand(0, 1);
		AppStart.settle(app, null, 1);
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = shadowOf(manager).getNotification(20111019);
		assertEquals(road(0).getName(), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertTrue(notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString().startsWith(road(0).getName()));
		// The tap target is read from the pending intent's saved intent.
		Intent open = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(HomeActivity.class.getName(), open.getComponent().getClassName());
		assertEquals(2, open.getIntExtra("detailtype", 0));
	}
}
