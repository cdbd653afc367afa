package com.solvezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;

import com.solvezo.activity.MoreActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowPowerManager;

public class SwitchesTest extends AppTest {

	static void toggle(MoreActivity more, int id) {
		more.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
	}

	@Test
	public void eachSwitchWritesTheSettingItShows() throws Exception {
		run(HomeActivity.class, 1);
		MoreActivity more = run(MoreActivity.class, 1);
		toggle(more, R.id.vibrateOnOffView);
		toggle(more, R.id.notifyOnOffView);
		toggle(more, R.id.cacheOnOffView);
		toggle(more, R.id.keep_sreen_on_onoff);
		SharedPreferences saved = app.getSharedPreferences("lukuang.cc", Context.MODE_PRIVATE);
		assertTrue(saved.getBoolean("vibrate", false));
		assertTrue(saved.getBoolean("notify", false));
		assertTrue(saved.getBoolean("cache", false));
		assertFalse(saved.getBoolean("sound", true));
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		toggle(more, R.id.keep_sreen_on_onoff);
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertEquals(true, saved.getBoolean("sound", false));
	}
}
