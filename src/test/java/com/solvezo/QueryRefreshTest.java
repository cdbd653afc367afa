/*
 * Checks that a data-change broadcast refills the second tab's list and that the back button ends
 * the screen.
 */
package com.solvezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.solvezo.activity.QueryActivity;

import org.junit.Test;

public class QueryRefreshTest extends QueryTest {

	@Test
	public void changedDataReloadsTheListsAndCloseEndsTheScreen() throws Exception {
		openQuery();
		query.findViewById(R.id.second_tab).performClick();
		((com.solvezo.adapter.ModelAdapter) list.getAdapter()).reload();
		assertEquals(0, list.getCount());
		query.sendBroadcast(new Intent(QueryActivity.ACTION_QUERY_DATA_CHANGE));
		settle(1);
		assertEquals(5, list.getCount());
		query.findViewById(R.id.backBtn).performClick();
		assertTrue(query.isFinishing());
	}
}
