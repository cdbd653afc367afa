/*
 * Opens the guide screen and steps through its five pages, checking that exactly one indicator is
 * selected and that it matches the current page.
 */
package com.solvezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;

import com.solvezo.activity.GuideActivity;

import org.junit.Test;

public class GuideTest extends AppTest {

	@Test
	public void everyGuidePageShowsWithItsIndicator() throws Exception {
		GuideActivity guide = (GuideActivity) AppStart.open(new android.content.Intent(app, GuideActivity.class));
		ViewPager pager = (ViewPager) guide.findViewById(R.id.pager);
		assertEquals(5, pager.getAdapter().getCount());
		int[] indicators = { R.id.img_indicator_01, R.id.img_indicator_02, R.id.img_indicator_03, R.id.img_indicator_04, R.id.img_indicator_05 };
		for (int page = 0; page < 5; page++) {
			pager.setCurrentItem(page);
			for (int i = 0; i < 5; i++) {
				// For page 2, only the third indicator may report selected; every other comparison
				// expects false.
				assertEquals(i == page, guide.findViewById(indicators[i]).isSelected());
			}
		}
		// Reaching the last page must not close the guide by itself.
		assertFalse(guide.isFinishing());
		assertTrue(pager.getCurrentItem() == 4);
	}
}
