/*
 * Checks the login screen's view switching, that cancelling the progress dialog abandons a login,
 * and that back asks before leaving.
 */
package com.solvezo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.EditText;

import com.solvezo.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

public class LoginSwitchTest extends AppTest {

	@Test
	public void theLinksSwitchViewsCancelStopsTheLoginAndBackAsksBeforeLeaving() throws Exception {
		server.register("driver@example.com", "secret", "老王");
		LoginActivity login = run(LoginActivity.class, 1);
		login.findViewById(R.id.login_btn_register).performClick();
		assertNotNull(login.findViewById(R.id.register_nickname));
		// The register view replaces the login one: a null lookup shows the password field is no
		// longer in the hierarchy.
		assertNull(login.findViewById(R.id.login_password));
		login.findViewById(R.id.login_btn_login).performClick();
		assertNull(login.findViewById(R.id.register_nickname));

		((EditText) login.findViewById(R.id.login_mail)).setText("driver@example.com");
		((EditText) login.findViewById(R.id.login_password)).setText("secret");
		login.findViewById(R.id.login_btn_do_login).performClick();
		// The dialog is cancelled before the looper settles, so the login answer must neither log
		// in nor close the screen.
		ShadowDialog.getLatestDialog().cancel();
		AppStart.settle(app, null, 1);
		assertFalse(LKApplication.isLoggedIn());
		assertFalse(login.isFinishing());

		// Back is consumed and only opens the confirm dialog; finishing waits for its positive
		// button.
		assertTrue(login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(login.isFinishing());
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling runs what the button posted before finishing is checked.
		ShadowLooper.idleMainLooper();
		assertTrue(login.isFinishing());
	}
}
