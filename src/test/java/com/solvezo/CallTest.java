/*
 * Checks that a ringing phone holds back the speech of a traffic status received during the call,
 * and that the call's end lets the queued speech play.
 */
package com.solvezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.sinovoice.ejttsplayer.TTSPlayer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class CallTest extends AppTest {

	@Test
	public void aCallPausesTheRadioAndItsEndResumesIt() throws Exception {
		run(HomeActivity.class, 1);
		TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		// The call state is set before the status arrives, so the radio is already paused when it
		// comes.
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
		LKApplication.trendsPlayManager.onTrendsReceived(new JSONObject().put("Traffic", new JSONArray().put(CancelTest.status("A"))));
		int spoken = TTSPlayer.getSpokenTexts().size();
		// A null location sends no GPS position, so only the call state and the queued status
		// affect speaking.
		AppStart.settle(app, null, 3);
		// The spoken-text count must not grow while the phone rings.
		assertEquals(spoken, TTSPlayer.getSpokenTexts().size());
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
		AppStart.settle(app, null, 3);
		// After the call ends, at least one more text must have been spoken.
		assertTrue(TTSPlayer.getSpokenTexts().size() > spoken);
	}
}
