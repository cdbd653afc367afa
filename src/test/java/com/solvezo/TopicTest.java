/*
 * After four Home steps, the topic text, user rank and splash ad URL must match the server's data.
 * A later splash must show the downloaded image.
 */
package com.solvezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.ImageView;

import com.solvezo.activity.SplashActivity;

import org.junit.Test;

public class TopicTest extends AppTest {

	@Test
	public void topicAndUserInfoArriveAndTheNextSplashShowsTheAd() throws Exception {
		run(HomeActivity.class, 4);
		assertEquals(server.data.getString("topic"), LKApplication.topicDescription);
		assertEquals("1", LKApplication.userRank);
		assertEquals(server.url("images/ad.png"), LKApplication.getSplashImageUrl());
		SplashActivity splash = run(SplashActivity.class, 1);
		assertNotNull(((ImageView) splash.findViewById(R.id.imageSplash)).getDrawable());
	}
}
