/*
 * Checks that after the server's speeds change, the restarted refresh redraws the map without red.
 */
package com.solvezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

public class MapRefreshTest extends AppTest {

	@Test
	public void theNextRefreshShowsTheChangedSpeeds() throws Exception {
		HomeActivity home = run(HomeActivity.class, 5);
		View map = home.findViewById(R.id.cityDetail);
		assertTrue(count(surface(map), Color.RED) > 0);
		assertEquals("晴 5~12℃", ((TextView) home.findViewById(R.id.leftLabel)).getText().toString());
		// Both roads are set to speed 50, and the final check expects no red left on the map.
		server.setSpeed("11000003002", 50);
		server.setSpeed("11000003008", 50);
		home.restartTimer();
		settle(3);
		assertEquals(0, count(surface(map), Color.RED));
	}
}
