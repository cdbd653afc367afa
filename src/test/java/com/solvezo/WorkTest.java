/*
 * Base for the Work tests. openWork runs six Home steps and opens Work. openWorkWithRoads adds
 * roads by index, saves the channel, sends its geo ids to the server and opens Work again.
 */
package com.solvezo;

import android.widget.ListView;

import com.solvezo.activity.WorkActivity;

/**
 * Opens the Work screen once Home has loaded the sample city; the user's channels come from the
 * server.
 */
abstract class WorkTest extends AppTest {

	WorkActivity openWork() throws Exception {
		run(HomeActivity.class, 6);
		return run(WorkActivity.class, 2);
	}

	/** Gives the commute channel these roads, on the server and in the app, and opens Work again. */
	WorkActivity openWorkWithRoads(int... rows) throws Exception {
		openWork();
		// Rows index the current city's primary list, so 0 and 1 add its first two roads.
		for (int row : rows) {
			WorkActivity.currentChannel.addRoad((com.solvezo.model.GeoItem) com.solvezo.model.CityManager.getInstance().getCurrentCity()
					.getPrimaryList().get(row));
		}
		WorkActivity.currentChannel.save(app);
		com.solvezo.lkRadio.TrafficRadioApi.getInstance().createModifyGeoIdsTask(WorkActivity.currentChannel.getChannelId(),
				WorkActivity.currentChannel.getGeoIds(), null).execute();
		return run(WorkActivity.class, 2);
	}

	static ListView list(android.app.Activity activity, int id) {
		return (ListView) activity.findViewById(id);
	}
}
