/*
 * Loads the feed through the home screen, then checks the live list: a tapped row is spoken and
 * highlighted, the topic banner shows and then hides, and a closed screen no longer stays the
 * radio's listener.
 */
package com.solvezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sinovoice.ejttsplayer.TTSPlayer;
import com.solvezo.activity.LiveActivity;
import com.solvezo.model.TrendBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class LiveScreenTest extends AppTest {

	@Test
	public void theListShowsTheTrendsAndATapPlaysOne() throws Exception {
		run(HomeActivity.class, 8);
		LiveActivity live = run(LiveActivity.class, 1);
		ListView list = (ListView) live.findViewById(R.id.trend_list);
		assertEquals(2, list.getCount());
		// The item is taken before the click so its ttsText can be compared with what was spoken.
		TrendBase second = (TrendBase) list.getItemAtPosition(1);
		list.performItemClick(list.getChildAt(1), 1, 1);
		settle(1);
		assertEquals(second.ttsText, TTSPlayer.getLastText());
		assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.highlightLayout).getVisibility());
		// Only the tapped row is highlighted; the first row's highlight is gone.
		assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.highlightLayout).getVisibility());
		live.findViewById(R.id.tv_now).performClick();
		TextView topic = (TextView) live.findViewById(R.id.topic_text);
		// The banner text ends with the server's topic, and after settle(4) it is hidden again.
		assertTrue(topic.getText().toString().endsWith(server.data.getString("topic")));
		settle(4);
		assertEquals(View.GONE, topic.getVisibility());
		// Opened again and closed, the screen is no longer told of the radio's events.
		ActivityController<LiveActivity> again = Robolectric.buildActivity(LiveActivity.class).setup();
		again.pause().stop().destroy();
		// This compares by identity, so a destroyed instance left registered would fail.
		assertNotSame(again.get(), LKApplication.trendsPlayManager.listener);
	}
}
