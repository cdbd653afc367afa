/*
 * Checks that the alarm alert, on a screen-off broadcast while the keyguard restricts input,
 * starts the full-screen alert and finishes itself.
 */
package com.solvezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;

import com.solvezo.alarm.Alarm;
import com.solvezo.alarm.AlarmAlert;
import com.solvezo.alarm.AlarmAlertFullScreen;

import org.junit.Test;

public class AlarmScreenTest extends AppTest {

	@Test
	public void onScreenOffWithTheKeyguardTheFullScreenAlertOpens() throws Exception {
		Alarm alarm = new Alarm();
		alarm.message = "上班提醒";
		AlarmAlert alert = (AlarmAlert) AppStart.open(new Intent(app, AlarmAlert.class).putExtra("intent.extra.alarm", alarm));
		// Puts the keyguard in restricted input mode, as a locked phone is, before the screen goes
		// off.
		shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setinRestrictedInputMode(true);
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		// Delivers the broadcast and runs what it posts, so the start and finish can be checked at
		// once.
		shadowOf(app.getMainLooper()).idle();
		assertEquals(AlarmAlertFullScreen.class.getName(), shadowOf(alert).getNextStartedActivity().getComponent().getClassName());
		assertTrue(alert.isFinishing());
	}
}
