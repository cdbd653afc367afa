/*
 * Flips each switch on the More screen and checks the preference it writes, and that the vibrate
 * switch reaches the reminder notification. The keep-screen-on switch also drives the sound
 * setting. Its first flip stores sound false and leaves no wake lock held, and its second flip
 * stores true and holds one.
 */
package com.solvezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MotionEvent;

import com.solvezo.activity.MoreActivity;
import com.solvezo.alarm.Alarm;
import com.solvezo.service.PushService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPowerManager;

public class SwitchesTest extends AppTest {

	static void toggle(MoreActivity more, int id) {
		// Switches react to a touch down, so a single ACTION_DOWN is one flip.
		more.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
	}

	/** Whether the reminder notification that the alarm service posts now vibrates. */
	boolean reminderVibrates() {
		// Each call starts the alarm service afresh with an empty Alarm, so the notification
		// reflects the settings at that moment.
		Robolectric.buildService(PushService.class, new Intent().putExtra("intent.extra.alarm", new Alarm())).create().startCommand(0, 1);
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// Reads the notification posted under the service's id and tests the vibrate bit of its
		// defaults.
		return (shadowOf(notifications).getNotification(20111019).defaults & Notification.DEFAULT_VIBRATE) != 0;
	}

	@Test
	public void eachSwitchWritesTheSettingItShowsAndVibrateReachesTheReminder() throws Exception {
		run(HomeActivity.class, 1);
		MoreActivity more = run(MoreActivity.class, 1);
		assertFalse(reminderVibrates());
		toggle(more, R.id.vibrateOnOffView);
		assertTrue(reminderVibrates());
		toggle(more, R.id.notifyOnOffView);
		toggle(more, R.id.cacheOnOffView);
		toggle(more, R.id.keep_sreen_on_onoff);
		// The preference file is read directly rather than through the app.
		SharedPreferences saved = app.getSharedPreferences("lukuang.cc", Context.MODE_PRIVATE);
		assertTrue(saved.getBoolean("vibrate", false));
		assertTrue(saved.getBoolean("notify", false));
		assertTrue(saved.getBoolean("cache", false));
		assertFalse(saved.getBoolean("sound", true));
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		toggle(more, R.id.keep_sreen_on_onoff);
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertEquals(true, saved.getBoolean("sound", false));
	}
}
