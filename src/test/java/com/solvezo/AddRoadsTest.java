/*
 * Opens the work screen, goes to its add-road screen, picks the first two listed roads and submits
 * them. It then checks the server's first channel gets both roads and the add screen closes.
 */
package com.solvezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.solvezo.activity.AddWorkRoadActivity;
import com.solvezo.activity.WorkActivity;

import org.junit.Test;

public class AddRoadsTest extends WorkTest {

	@Test
	public void addingTwoRoadsChangesTheServersChannel() throws Exception {
		WorkActivity work = openWork();
		work.findViewById(R.id.leftBtn).performClick();
		settle(1);
		// The left button's start was opened by settle, so the add screen is now the front
		// activity.
		AddWorkRoadActivity add = (AddWorkRoadActivity) AppStart.front;
		ListView list = list(add, R.id.side_list);
		list.getChildAt(0).performClick();
		list.getChildAt(1).performClick();
		// The submit button's label carries the number of picked roads, two here.
		assertEquals("提交(2)", ((TextView) add.findViewById(R.id.rightBtn)).getText().toString());
		add.findViewById(R.id.rightBtn).performClick();
		settle(1);
		// The roads arrive only after settle gives the request's background work time on the
		// looper.
		assertEquals(2, serverChannel(0).getJSONArray("GeoItems").length());
		assertTrue(add.isFinishing());
	}
}
