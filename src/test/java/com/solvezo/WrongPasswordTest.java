/*
 * Registers the device on the server with one password and stores another in the app. Home start
 * must then fail to sign in and show the registration-failed toast.
 */
package com.solvezo;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class WrongPasswordTest extends AppTest {

	@Test
	public void aWrongPasswordIsRefused() throws Exception {
		server.register(AppStart.DEVICE_ID, "654321", "");
		LKApplication.saveUserId(1);
		LKApplication.saveCredentials(AppStart.DEVICE_ID, "111111", "");
		run(HomeActivity.class, 2);
		assertTrue(ShadowToast.showedToast("注册失败，请稍后再试"));
	}
}
