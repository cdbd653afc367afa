/*
 * Stores thirteen push messages, opens the inbox and checks its order, its limit, link handling,
 * clearing and the back path to home.
 */
package com.solvezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.solvezo.activity.PushActivity;
import com.solvezo.activity.WebActivity;
import com.solvezo.database.PushDatabase;
import com.solvezo.model.PushMsgItem;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;

public class InboxTest extends AppTest {

	/**
	 * Builds a message through fromJson rather than setters, using the keys Message, Time and
	 * WebUrl.
	 */
	static PushMsgItem message(String text, long time, String link) throws Exception {
		PushMsgItem item = new PushMsgItem();
		item.fromJson(new JSONObject().put("Message", text).put("Time", time).put("WebUrl", link));
		return item;
	}

	@Test
	public void theInboxListsTheNewestFirstAndOpensTheirPages() throws Exception {
		ArrayList items = new ArrayList();
		for (int i = 1; i <= 13; i++) {
			// Times run from 1000 to 13000 ms, so message 13 is the newest; only it gets a link,
			// the rest an empty one.
			items.add(message("消息" + i, i * 1000L, i == 13 ? "http://127.0.0.1/page" : ""));
		}
		PushDatabase.insertPushMessages(items);
		PushActivity inbox = (PushActivity) AppStart.open(new Intent(app, PushActivity.class).putExtra("pushflag", true));
		ListView list = (ListView) inbox.findViewById(R.id.list_view);
		// Thirteen are stored but twelve are listed, with the newest first.
		assertEquals(12, list.getCount());
		// The title text carries two leading spaces.
		assertEquals("  消息13", ((TextView) list.getChildAt(0).findViewById(R.id.push_title)).getText().toString());
		list.getChildAt(0).performClick();
		Intent page = shadowOf(inbox).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("http://127.0.0.1/page", page.getStringExtra(WebActivity.EXTRA_URL));
		// The right button empties the list, which is checked through the adapter.
		inbox.findViewById(R.id.rightBtn).performClick();
		assertEquals(0, list.getAdapter().getCount());
		// Back goes through onKeyUp, starts the home screen and finishes the inbox.
		inbox.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertEquals(HomeActivity.class.getName(), shadowOf(inbox).getNextStartedActivity().getComponent().getClassName());
		assertTrue(inbox.isFinishing());
	}
}
