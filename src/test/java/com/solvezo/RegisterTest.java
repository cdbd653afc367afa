/*
 * After three Home steps the app must have registered its device id with the test server. It must
 * also have stored the returned user id, the device id as account, and a fixed password in
 * preferences.
 */
package com.solvezo;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RegisterTest extends AppTest {

	@Test
	public void firstStartRegistersTheDevice() throws Exception {
		run(HomeActivity.class, 3);
		long userId = server.users.get(AppStart.DEVICE_ID).getInt("UserID");
		assertEquals(userId, LKApplication.userId);
		assertEquals(userId, LKApplication.preferences.getLong("userId", 0));
		assertEquals(AppStart.DEVICE_ID, LKApplication.preferences.getString("account", null));
		assertEquals("111111", LKApplication.preferences.getString("password", null));
	}
}
