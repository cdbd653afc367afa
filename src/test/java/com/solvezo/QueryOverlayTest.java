/*
 * Taps a road in the query list and checks the overlay's name, the status request and its image,
 * and that back closes the overlay.
 */
package com.solvezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;

public class QueryOverlayTest extends QueryTest {

	@Test
	public void aTappedRoadShowsItsStatusFromTheServer() throws Exception {
		openQuery();
		list.performItemClick(list.getChildAt(1), 1, 1);
		View overlay = query.findViewById(R.id.query_overlay);
		assertEquals(View.VISIBLE, overlay.getVisibility());
		// The name shows before settling; the image from the server appears only after settling.
		assertEquals("建国路", ((TextView) overlay.findViewById(R.id.name)).getText().toString());
		settle(1);
		assertTrue(server.requests.contains("search/getByGeoIDS.action"));
		assertNotNull(((ImageView) overlay.findViewById(R.id.mapImage)).getDrawable());
		// Back is consumed by hiding the overlay rather than by leaving the screen.
		assertTrue(query.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(View.GONE, overlay.getVisibility());
	}
}
