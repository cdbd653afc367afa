/*
 * Checks that a second start logs in rather than registering.
 */
package com.solvezo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LoginTest extends AppTest {

	@Test
	public void theNextStartLogsInWithTheSavedAccount() throws Exception {
		run(HomeActivity.class, 3);
		// Clearing the log keeps the first start's requests out of the checks.
		server.requests.clear();
		run(HomeActivity.class, 2);
		assertTrue(server.requests.contains("user/login.action"));
		assertFalse(server.requests.contains("user/register.action"));
	}
}
