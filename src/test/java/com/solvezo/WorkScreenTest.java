/*
 * Checks that Work loads two channels from the server, with the commute one current, and lists its
 * roads with speeds and a traffic time. When a row view is reused for a road with no traffic, its
 * speed text must be blank.
 */
package com.solvezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.solvezo.activity.WorkActivity;
import com.solvezo.model.GeoItem;

import org.junit.Test;

public class WorkScreenTest extends WorkTest {

	@Test
	public void theChannelComesFromTheServerAndItsRoadsShowTheirSpeeds() throws Exception {
		openWork();
		assertTrue(server.requests.contains("channel/list.action"));
		assertEquals(2, LKApplication.channels.size());
		assertEquals("上班提醒", WorkActivity.currentChannel.getName());
		WorkActivity work = openWorkWithRoads(0, 1);
		ListView list = list(work, R.id.list);
		assertEquals(2, list.getCount());
		assertEquals("12 km/h", ((TextView) list.getChildAt(0).findViewById(R.id.traffic_status_text)).getText().toString());
		assertTrue(((TextView) work.findViewById(R.id.emptyView)).getText().toString().startsWith("路况时间："));

		// A road the server has no traffic for, shown in a row that showed another road's speed.
		WorkActivity.currentChannel.addRoad(new GeoItem("新开路", "11000009999", 3));
		WorkActivity.currentChannel.save(app);
		list = list(run(WorkActivity.class, 2), R.id.list);
		// Passes the first row's view as convertView for the third road, so the adapter must clear
		// the speed text that view still holds.
		View reused = list.getAdapter().getView(2, list.getChildAt(0), list);
		assertEquals("", ((TextView) reused.findViewById(R.id.traffic_status_text)).getText().toString());
	}
}
