/*
 * Checks that the home map draws roads in red, yellow and green and that a drag moves the drawing
 * by the drag's offset.
 */
package com.solvezo;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;

public class MapDrawTest extends AppTest {

	static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	@Test
	public void theRoadsShowInTheirTrafficColoursAndTheMapPans() throws Exception {
		HomeActivity home = run(HomeActivity.class, 5);
		View map = home.findViewById(R.id.cityDetail);
		// The pixels are copied so that drawing after the drag cannot change the ones compared
		// against.
		Bitmap before = surface(map).copy(Bitmap.Config.ARGB_8888, false);
		assertTrue(count(before, Color.RED) > 0);
		assertTrue(count(before, Color.YELLOW) > 0);
		assertTrue(count(before, Color.GREEN) > 0);
		touch(map, MotionEvent.ACTION_DOWN, 100, 100);
		touch(map, MotionEvent.ACTION_MOVE, 160, 140);
		touch(map, MotionEvent.ACTION_UP, 160, 140);
		Bitmap after = surface(map);
		int moved = 0;
		// The drag moved 60 right and 40 down, so each red pixel should reappear red at (x+60,
		// y+40); the loop bounds keep that point inside the bitmap.
		for (int x = 0; x + 60 < before.getWidth(); x++) {
			for (int y = 0; y + 40 < before.getHeight(); y++) {
				if (before.getPixel(x, y) == Color.RED) {
					// Each match adds one and each miss subtracts one, so a positive total means
					// most of the red moved with the drag.
					moved += after.getPixel(x + 60, y + 40) == Color.RED ? 1 : -1;
				}
			}
		}
		assertTrue(moved > 0);
	}
}
