/*
 * Records a spoken traffic report on the live screen and follows it from upload to another user's
 * playback. report() presses the report button, writes a small AMR file at the path the shadowed
 * recorder was given, waits, and releases. The test then checks the avatar in the first list row
 * and the single upload the server saw. It also checks that the server's feed returns the same
 * audio URL, and that playing that item stores its audio in the local database.
 */
package com.solvezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.solvezo.activity.LiveActivity;
import com.solvezo.database.RadioDatabase;
import com.solvezo.model.TrendShare;

import java.io.FileOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class RecordTest extends AppTest {

	/**
	 * Holds the report button for the seconds given, playing the microphone's part: the recorder
	 * gets a short AMR file where it was told to write.
	 */
	static void report(LiveActivity live, double seconds) throws Exception {
		View button = live.findViewById(R.id.tv_report);
		long now = SystemClock.uptimeMillis();
		button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		// The path is read after ACTION_DOWN, so it is the one this press set on the recorder.
		FileOutputStream amr = new FileOutputStream(shadowOf(TrendPlayer.getInstance().getRecorder()).getOutputPath());
		amr.write("#!AMR\n".getBytes("US-ASCII"));
		// Writes 50 frames of 13 bytes each, 650 bytes after the header.
		for (int frame = 0; frame < 50; frame++) {
			amr.write(new byte[] { 0x04, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 });
		}
		amr.close();
		// The press is measured in real time. It lasts 4.5 seconds in the test below, while
		// ShortReportTest holds for only 2 seconds.
		Thread.sleep((long) (seconds * 1000));
		button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
	}

	@Test
	public void aReportReachesTheServerAndAnotherUserHearsIt() throws Exception {
		run(HomeActivity.class, 4);
		LiveActivity live = run(LiveActivity.class, 1);
		report(live, 4.5);
		settle(2);
		ImageView avatar = (ImageView) ((ListView) live.findViewById(R.id.trend_list)).getChildAt(0).findViewById(R.id.avatar_icon);
		assertEquals(R.drawable.default_icon_b, shadowOf(avatar.getDrawable()).getCreatedFromResId());
		assertEquals(1, server.reports().size());
		JSONObject sent = server.reports().get(0);
		assertEquals(String.valueOf(LKApplication.userId), sent.getString("CreateUserID"));
		// Asks the server's feed directly, with user id 1 at a fixed point, rather than through
		// the app's screens.
		JSONObject feed = LKApplication.radioApi.getHttpClient().request(server.url("dynamic/getAudioShareDynamicTraffic.action"),
				java.util.Arrays.asList(new org.apache.http.message.BasicNameValuePair("userID", "1"),
						new org.apache.http.message.BasicNameValuePair("lat", "39.9087"), new org.apache.http.message.BasicNameValuePair("lon", "116.3975")))
				.getJson().getJSONObject("Result");
		JSONArray heard = feed.getJSONArray("ShareTraffic");
		assertEquals(sent.getString("AudioUrl"), heard.getJSONObject(0).getString("AudioUrl"));
		TrendShare share = new TrendShare();
		share.parseJson(heard.getJSONObject(0));
		TrendPlayer.getInstance().reset();
		assertTrue(TrendPlayer.getInstance().prepareWithTrend(share));
		TrendPlayer.getInstance().run();
		assertNotNull(RadioDatabase.queryAudio(share.getShareAudioUrl()));
	}
}
