/*
 * Opens the recommend screen after one Home step and checks that its two rows come from the test
 * server. Tapping the second row must start a view intent carrying that row's page URL on the
 * server.
 */
package com.solvezo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.solvezo.activity.RecommentActivity;

import org.junit.Test;

public class RecommendTest extends AppTest {

	@Test
	public void theListComesFromTheServerAndATapOpensTheLink() throws Exception {
		run(HomeActivity.class, 1);
		RecommentActivity recommend = run(RecommentActivity.class, 1);
		ListView list = (ListView) recommend.findViewById(R.id.recommend_list);
		assertEquals(2, list.getCount());
		list.getChildAt(1).performClick();
		Intent view = shadowOf(recommend).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(server.url("pages/app2.html"), view.getDataString());
	}
}
