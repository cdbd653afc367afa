/*
 * Checks that the board draws roads ahead in green and yellow and redraws on a refresh broadcast.
 * A refresh that arrives before the board has a surface must leave it without one.
 */
package com.solvezo;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.View;

import com.solvezo.activity.ForwardVmsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class VmsBoardTest extends AppTest {

	@Test
	public void theBoardShowsTheRoadsAheadInTheirLevelColours() throws Exception {
		run(HomeActivity.class, 5);
		ForwardVmsActivity board = run(ForwardVmsActivity.class, 1);
		View vms = board.findViewById(R.id.vms);
		assertTrue(count(surface(vms), Color.GREEN) > 0);
		assertTrue(count(surface(vms), Color.YELLOW) > 0);
		// Blackening the surface first proves that the green found afterwards was drawn by the
		// refresh.
		surface(vms).eraseColor(Color.BLACK);
		board.sendBroadcast(new android.content.Intent(VmsDrawer.refreshAction));
		shadowOf(board.getMainLooper()).idle();
		assertTrue(count(surface(vms), Color.GREEN) > 0);
	}

	@Test
	public void aRefreshBeforeTheBoardHasItsSurfaceDrawsNothing() throws Exception {
		// Stops at resume, without setup's visible step, so the view has no surface when the
		// broadcast arrives.
		ForwardVmsActivity board = Robolectric.buildActivity(ForwardVmsActivity.class).create().start().resume().get();
		board.sendBroadcast(new android.content.Intent(VmsDrawer.refreshAction));
		shadowOf(board.getMainLooper()).idle();
		assertNull(surface(board.findViewById(R.id.vms)));
	}
}
