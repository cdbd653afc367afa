/*
 * A report held for 2 seconds, against RecordTest's 4.5, must show the too-short toast. It must
 * also send no request to the save endpoint.
 */
package com.solvezo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solvezo.activity.LiveActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ShortReportTest extends AppTest {

	@Test
	public void aReportUnderFourSecondsIsNotSent() throws Exception {
		run(HomeActivity.class, 4);
		LiveActivity live = run(LiveActivity.class, 1);
		RecordTest.report(live, 2);
		settle(2);
		assertTrue(ShadowToast.showedToast("操作失败，录音过短！"));
		assertFalse(server.requests.contains("dynamic/saveShareTraffic.action"));
	}
}
