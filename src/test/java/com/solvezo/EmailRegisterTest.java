/*
 * Drives registration on the login screen: a taken address is refused, then a new address, with
 * the other typed fields reused, creates an account and leads home.
 */
package com.solvezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.solvezo.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class EmailRegisterTest extends AppTest {

	@Test
	public void aTakenAccountIsRefusedAndANewOneIsCreatedAndGoesHome() throws Exception {
		server.register("taken@example.com", "secret", "老王");
		LoginActivity login = run(LoginActivity.class, 1);
		// The register link swaps in the registration fields, which must happen before they can be
		// found and filled.
		login.findViewById(R.id.login_btn_register).performClick();
		((EditText) login.findViewById(R.id.register_mail)).setText("taken@example.com");
		((EditText) login.findViewById(R.id.register_password)).setText("secret");
		((EditText) login.findViewById(R.id.register_nickname)).setText("小李");
		login.findViewById(R.id.login_btn_do_register).performClick();
		AppStart.settle(app, null, 1);
		assertTrue(ShadowToast.showedToast("该账号已注册"));

		((EditText) login.findViewById(R.id.register_mail)).setText("new@example.com");
		login.findViewById(R.id.login_btn_do_register).performClick();
		AppStart.settle(app, null, 1);
		assertTrue(AppStart.front instanceof HomeActivity);
		assertEquals("小李", server.users.get("new@example.com").getString("nickName"));
		assertEquals(server.users.get("new@example.com").getInt("UserID"), LKApplication.userId);
		// The key is spelled as the code stores it; the nickname typed at registration must be
		// saved locally.
		assertEquals("小李", LKApplication.preferences.getString("nichname", null));
	}
}
