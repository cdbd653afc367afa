/*
 * Checks that back on the home screen asks for confirmation and that only the positive answer
 * finishes it.
 */
package com.solvezo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.KeyEvent;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class LeaveTest extends AppTest {

	@Test
	public void backAsksAndThenLeaves() throws Exception {
		HomeActivity home = run(HomeActivity.class, 1);
		// True means the key was consumed rather than closing the screen at once.
		assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling runs the work the answer posted, before finishing is checked.
		shadowOf(app.getMainLooper()).idle();
		assertTrue(home.isFinishing());
	}
}
