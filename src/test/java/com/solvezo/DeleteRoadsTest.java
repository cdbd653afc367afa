/*
 * Deletes one road from the work channel and checks that the server's first channel then holds one
 * road and the delete screen closes.
 */
package com.solvezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solvezo.activity.DeleWorkRoadActivity;

import org.junit.Test;

public class DeleteRoadsTest extends WorkTest {

	@Test
	public void deletingARoadChangesTheServersChannel() throws Exception {
		// The delete button's start is opened by the following settle, which puts the delete
		// screen in front.
		openWorkWithRoads(0, 1).findViewById(R.id.rightBtn2).performClick();
		settle(1);
		DeleWorkRoadActivity delete = (DeleWorkRoadActivity) AppStart.front;
		// Picks the first listed road before submitting with the right button.
		list(delete, R.id.side_list).getChildAt(0).performClick();
		delete.findViewById(R.id.rightBtn).performClick();
		settle(1);
		assertEquals(1, serverChannel(0).getJSONArray("GeoItems").length());
		assertTrue(delete.isFinishing());
	}
}
