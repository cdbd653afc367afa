/*
 * Checks that a road driven earlier shows on the add-road screen's side list, with a time text
 * that starts with the last-driven prefix.
 */
package com.solvezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.solvezo.activity.AddWorkRoadActivity;

import org.junit.Test;

public class RecentTripsTest extends WorkTest {

	@Test
	public void theSecondTabListsTheRoadsDrivenWithTheirTimes() throws Exception {
		// The left button opens the add-road screen, which is read from AppStart.front once one
		// settle has let it start.
		openWork().findViewById(R.id.leftBtn).performClick();
		settle(1);
		AddWorkRoadActivity add = (AddWorkRoadActivity) AppStart.front;
		add.findViewById(R.id.cancel).performClick();
		settle(1);
		ListView list = list(add, R.id.side_list);
		assertEquals(1, list.getCount());
		assertEquals("长安街", ((TextView) list.getChildAt(0).findViewById(R.id.worklist_item_text)).getText().toString());
		// Only the prefix is checked, since the time after it depends on when the test runs.
		assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.worklist_item_time_text)).getText().toString().startsWith("最近一次行驶："));
	}
}
