/*
 * Drives the email login screen against the fake server: a refused password first, then the right
 * one on the same screen, checking where the session ends up.
 */
package com.solvezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.solvezo.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class EmailLoginTest extends AppTest {

	@Test
	public void aWrongPasswordIsRefusedAndTheRightOneGoesHome() throws Exception {
		// The account exists on the server before the screen starts, so both attempts target a
		// known record.
		server.register("driver@example.com", "secret", "老王");
		LoginActivity login = run(LoginActivity.class, 1);
		((EditText) login.findViewById(R.id.login_mail)).setText("driver@example.com");
		((EditText) login.findViewById(R.id.login_password)).setText("wrong");
		login.findViewById(R.id.login_btn_do_login).performClick();
		AppStart.settle(app, null, 1);
		assertTrue(ShadowToast.showedToast("账号或密码错误"));
		// A refused login must leave the screen open so the user can retry.
		assertFalse(login.isFinishing());

		((EditText) login.findViewById(R.id.login_password)).setText("secret");
		login.findViewById(R.id.login_btn_do_login).performClick();
		AppStart.settle(app, null, 1);
		assertTrue(AppStart.front instanceof HomeActivity);
		// The session's user id must match the UserID stored with this account on the server.
		assertEquals(server.users.get("driver@example.com").getInt("UserID"), LKApplication.userId);
		assertEquals("driver@example.com", LKApplication.preferences.getString("account", null));
		assertTrue(LKApplication.radioApi.isLoggedIn());
	}
}
