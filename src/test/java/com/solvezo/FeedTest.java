/*
 * Starts the home screen and checks that the traffic feed is fetched, stored, queued for playback
 * and spoken, and that a position was recorded.
 */
package com.solvezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.sinovoice.ejttsplayer.TTSPlayer;
import com.solvezo.database.RadioDatabase;

import org.junit.Test;

public class FeedTest extends AppTest {

	@Test
	public void theFeedNearTheUserIsStoredAndSpoken() throws Exception {
		run(HomeActivity.class, 12);
		assertTrue(server.requests.contains("dynamic/getAudioShareDynamicTraffic.action"));
		Cursor statuses = RadioDatabase.queryTrends(2);
		assertEquals(2, statuses.getCount());
		// The cursor is closed once counted so it does not stay open after the check.
		statuses.close();
		assertEquals(2, LKApplication.trendsPlayManager.getTrendList().size());
		assertTrue(TTSPlayer.getSpokenTexts().contains("王府井大街行驶缓慢，车速18公里每小时"));
		assertTrue(TTSPlayer.getSpokenTexts().contains("西单北大街拥堵，车速8公里每小时"));
		assertTrue(LKApplication.userPositionX > 0);
	}
}
