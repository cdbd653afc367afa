/*
 * Tapping the sign-in button must finish the login screen and open a browser page with display set
 * to wap2.0 and a non-empty request token. The user stays signed out.
 */
package com.solvezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.solvezo.activity.LoginActivity;

import org.junit.Test;

public class WeiboSignInTest extends AppTest {

	@Test
	public void theSignInPageOpensWithARequestTokenAndNothingIsGranted() throws Exception {
		LoginActivity login = run(LoginActivity.class, 1);
		login.findViewById(R.id.login_btn_sina_login).performClick();
		assertTrue(login.isFinishing());
		Intent page = shadowOf(login).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		Uri uri = page.getData();
		assertEquals("wap2.0", uri.getQueryParameter("display"));
		// A non-empty oauth_token shows that the request token was fetched before the page opened.
		assertFalse(uri.getQueryParameter("oauth_token").isEmpty());
		assertFalse(LKApplication.isLoggedIn());
	}
}
