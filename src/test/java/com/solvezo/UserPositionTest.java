/*
 * Finds the user's marker on the Home map by counting pixels of its colour in a 20-pixel band. A
 * change in position followed by the broadcast must move the marker out of the band at 147 and
 * into the band at 247.
 */
package com.solvezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import org.junit.Test;

public class UserPositionTest extends AppTest {

	static final int MARKER = 0xFFE53935;

	/** The marker's pixels in the column band from x to x + 20. */
	static int markerAt(Bitmap map, int x) {
		// Crops a strip 20 pixels wide over the full height and counts MARKER pixels in it. x plus
		// 20 must stay within the bitmap's width, or createBitmap throws.
		return count(Bitmap.createBitmap(map, x, 0, 20, map.getHeight()), MARKER);
	}

	@Test
	public void aNewPositionMovesTheMarker() throws Exception {
		HomeActivity home = run(HomeActivity.class, 5);
		View map = home.findViewById(R.id.cityDetail);
		assertTrue(markerAt(surface(map), 147) > 0);
		LKApplication.userPositionX += 200;
		home.sendBroadcast(new Intent("userPosChange"));
		shadowOf(home.getMainLooper()).idle();
		assertEquals(0, markerAt(surface(map), 147));
		assertTrue(markerAt(surface(map), 247) > 0);
	}
}
