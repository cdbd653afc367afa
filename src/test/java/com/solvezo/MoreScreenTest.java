/*
 * Checks the more screen's user id, cache label and back button.
 */
package com.solvezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.solvezo.activity.MoreActivity;

import org.junit.Test;

public class MoreScreenTest extends AppTest {

	@Test
	public void theScreenShowsTheUserAndTheCacheAndBackLeaves() throws Exception {
		run(HomeActivity.class, 4);
		MoreActivity more = run(MoreActivity.class, 1);
		// The shown id is userId*19 plus userId%9: a userId of 7 gives 133+7=140, shown as ID:140.
		long id = LKApplication.userId * 19 + LKApplication.userId % 9;
		assertEquals("ID:" + id, ((TextView) more.findViewById(R.id.userid_view)).getText().toString());
		// Accepts labels such as 0B, 12KB or 1.5MB after the prefix.
		assertTrue(((TextView) more.findViewById(R.id.tv_cache)).getText().toString().matches("缓存大小：\\d+(\\.\\d)?[KM]?B"));
		more.findViewById(R.id.backBtn).performClick();
		assertTrue(more.isFinishing());
	}
}
