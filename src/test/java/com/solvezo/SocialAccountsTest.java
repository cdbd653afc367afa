/*
 * Checks that a bound social account reaches the server's user record in exactly one upload. A
 * later Home start must not upload it again.
 */
package com.solvezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.umeng.socialize.bean.SnsAccount;
import com.umeng.socialize.controller.SocializeController;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;

public class SocialAccountsTest extends AppTest {

	/**
	 * Counts calls to the user info endpoint; the request list keeps duplicates, so every call is
	 * counted.
	 */
	static int uploads() {
		return Collections.frequency(server.requests, "user/userInfo.action");
	}

	@Test
	public void boundAccountsAreUploadedOnce() throws Exception {
		SocializeController.bindAccount(new SnsAccount("sina", "路友", "12345", "", ""));
		run(HomeActivity.class, 4);
		// Idling 25 seconds of main-looper time lets delayed work post its request before the
		// settle.
		shadowOf(app.getMainLooper()).idleFor(Duration.ofSeconds(25));
		settle(1);
		assertEquals(1, uploads());
		assertTrue(server.users.get(AppStart.DEVICE_ID).getString("SocialAccount").contains("\"userID\":\"12345\""));
		run(HomeActivity.class, 1);
		shadowOf(app.getMainLooper()).idleFor(Duration.ofSeconds(25));
		settle(1);
		assertEquals(1, uploads());
	}
}
