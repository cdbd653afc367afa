/*
 * Base for the alert screen tests. It registers the device, reads the app's stored alarm channels,
 * and builds roads from the server's sample data.
 */
package com.solvezo;

import com.solvezo.model.Channel;
import com.solvezo.model.GeoItem;
import com.solvezo.util.AlertUtils;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * For the other version's alert screens.
 */
abstract class AlertTest extends AppTest {

	/** Registers the device, and My channels fetches its two channels as alarms. */
	void register() throws Exception {
		// Three seconds on the home screen, then one on My channels, let the server round trips
		// finish so both channels are stored as alarms.
		run(HomeActivity.class, 3);
		run(com.solvezo.activity.MyChannelActivity.class, 1);
	}

	static String text(android.app.Activity activity, int id) {
		return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
	}

	ArrayList<Channel> alarms() {
		// Read again on every call, so it reflects whatever the app last saved.
		return AlertUtils.getAlarms(app);
	}

	/** A road of the sample city, as the app keeps it. */
	static GeoItem road(int index) throws Exception {
		JSONObject road = server.data.getJSONArray("roads").getJSONObject(index);
		// Built from the sample road's name and id. Tests compare its GeoID with what the server
		// stores.
		return new GeoItem(road.getString("name"), road.getString("id"), 3);
	}
}
