/*
 * Adds a road to the user's followed list on the server, then checks that the follow screen lists
 * it, opens its detail and records it in history.
 */
package com.solvezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.solvezo.activity.LukuangDetailActivity;
import com.solvezo.activity.MyFollowActivity;
import com.solvezo.model.GeoItem;
import com.solvezo.model.TrafficHistory;

import org.junit.Test;

public class MyFollowTest extends AlertTest {

	@Test
	public void aFollowedRoadOnTheServerOpensItsDetail() throws Exception {
		run(HomeActivity.class, 3);
		GeoItem road = road(2);
		// The road id is put on the server record keyed by the device id before the screen opens,
		// so the listed row must come from there.
		server.users.get(AppStart.DEVICE_ID).getJSONArray("Attention").put(road.getGeoId());
		MyFollowActivity follow = run(MyFollowActivity.class, 1);
		ListView list = (ListView) follow.findViewById(R.id.list);
		assertEquals(1, list.getAdapter().getCount());
		list.performItemClick(list.getChildAt(0), 0, 0);
		AppStart.settle(app, null, 1);
		LukuangDetailActivity detail = (LukuangDetailActivity) AppStart.front;
		assertEquals(road.getName(), text(detail, R.id.titlebar_text_title));
		assertTrue(text(detail, R.id.my_route_detail_desc).startsWith(road.getName()));
		// Opening the detail puts the road first in the history.
		assertEquals(road, TrafficHistory.getInstance(app).getItems().get(0));
	}
}
