/*
 * Opens the more screen and checks that the city, feedback and share entries each open their
 * target.
 */
package com.solvezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.solvezo.activity.CityActivity;
import com.solvezo.activity.MoreActivity;
import com.umeng.fb.c_2;
import com.umeng.socialize.controller.SocializeController;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class MoreLinksTest extends AppTest {

	@Test
	public void cityFeedbackAndShareOpenTheirScreens() throws Exception {
		run(HomeActivity.class, 1);
		MoreActivity more = run(MoreActivity.class, 1);
		more.findViewById(R.id.btn_city).performClick();
		ShadowActivity.IntentForResult city = shadowOf(more).getNextStartedActivityForResult();
		assertEquals(CityActivity.class.getName(), city.intent.getComponent().getClassName());
		// The city screen is started for a result, with MODE_NONE as the request code.
		assertEquals(CityActivity.MODE_NONE, city.requestCode);
		more.findViewById(R.id.feedback_layout).performClick();
		// An identity check on the activity that c_2 recorded.
		assertEquals(more, c_2.getLastOpenedFrom());
		more.findViewById(R.id.share_layout).performClick();
		// The share entry must have opened the user center of the SOCIAL controller for Android.
		assertTrue(SocializeController.getController("Android", SocializeController.RequestType.SOCIAL).isUserCenterOpened());
	}
}
