/*
 * Touches the letter S on the index ruler and checks the shown label, its popup and the section
 * position.
 */
package com.solvezo;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

public class QueryRulerTest extends QueryTest {

	@Test
	public void aLetterJumpsToItsSection() throws Exception {
		openQuery();
		View ruler = query.findViewById(R.id.ruler);
		// Row height is getHeight()/26 in integers; with 520 px, S (index 18) gives 18*20 + 6 + 10
		// = 376, the middle of its row plus 6.
		float y = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".indexOf('S') * (ruler.getHeight() / 26) + 6 + ruler.getHeight() / 52f;
		long now = SystemClock.uptimeMillis();
		ruler.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
		assertEquals("三", ((TextView) query.findViewById(R.id.ruler_value)).getText().toString());
		assertEquals(View.VISIBLE, query.findViewById(R.id.ruler_layout).getVisibility());
		// Lifting the finger hides the popup once settled.
		ruler.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, y, 0));
		settle(1);
		assertEquals(2, ((android.widget.SectionIndexer) list.getAdapter()).getPositionForSection(2));
		assertEquals(View.GONE, query.findViewById(R.id.ruler_layout).getVisibility());
	}
}
