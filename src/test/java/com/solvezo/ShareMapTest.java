/*
 * After five Home steps, tapping share must give the share panel a map bitmap and a text that
 * starts with the fixed share phrase and the city name.
 */
package com.solvezo;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.umeng.socialize.controller.SocializeController;

import org.junit.Test;

public class ShareMapTest extends AppTest {

	@Test
	public void theMapImageAndTextGoToTheSharePanel() throws Exception {
		HomeActivity home = run(HomeActivity.class, 5);
		home.findViewById(R.id.share).performClick();
		SocializeController share = SocializeController.getController("Android", SocializeController.RequestType.SOCIAL);
		assertTrue(share.getShareContent().startsWith("我用#路况电台#分享了 北京 "));
		assertNotNull(share.getShareImage().getBitmap());
	}
}
