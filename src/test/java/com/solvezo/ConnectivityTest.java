/*
 * Checks that losing the network changes the home search box's hint and makes a tap on it open the
 * wireless settings.
 */
package com.solvezo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.widget.TextView;

import org.junit.Test;

public class ConnectivityTest extends AppTest {

	@Test
	public void offlineTheHintLeadsToWirelessSettings() throws Exception {
		HomeActivity home = run(HomeActivity.class, 1);
		// A null active network stands for no connection at all.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		// Runs the looper so the app's receiver handles the broadcast before the hint is read.
		shadowOf(app.getMainLooper()).idle();
		TextView hint = (TextView) home.findViewById(R.id.searchInput);
		assertEquals("无网络，点击这里设置，加载数据!", hint.getHint().toString());
		hint.performClick();
		// This intent has an action but no component, so only its action can be checked.
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
	}
}
