/*
 * Handles the last-track request for AddWorkRoadActivity. The loading view is shown on start and
 * hidden on finish. When the status is 1 and the result holds a LastTrack array, each entry's
 * GeoID is matched against the current city's GeoItems, and the matched items and their times are
 * handed to the activity's channel adapter, which is then set on the list.
 */
package com.solvezo.activity;

import android.view.View;

import com.solvezo.function.CommonResponse;
import com.solvezo.http.HttpResponse;
import com.solvezo.model.GeoItem;
import com.solvezo.task.Task;
import com.solvezo.task.TaskListener;
import com.solvezo.task.TaskResult;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class LastTrackCallback implements TaskListener {
	final AddWorkRoadActivity activity;
	LastTrackCallback(AddWorkRoadActivity addWorkRoadActivity) {
		this.activity = addWorkRoadActivity;
	}
	public final String getTag() {
		return null;
	}

	@Override
	public final void onTaskStart(Task task) {
		activity.loadingView.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onTaskFinished(Task task, TaskResult result, HttpResponse response) {
		activity.loadingView.setVisibility(View.GONE);

		try {
			// 处理返回的结果
			if (response != null) {
				CommonResponse responseData = CommonResponse
						.parseStatus(response);
				if (responseData.statusValue == 1) {
					JSONObject jsonObject = responseData.getResultJson();
					if (jsonObject.has("LastTrack")) {
						JSONArray ids = jsonObject
								.getJSONArray("LastTrack");
						Long newDate = 0L;
						GeoItem temp;
						ArrayList geoItems = activity.currentCity
								.getGeoItems();
						// activity.items is replaced even when the array is empty, but the adapter
						// and list are refreshed only when there is at least one entry.
						activity.items = new ArrayList<GeoItem>();
						ArrayList<Long> times = new ArrayList<Long>();

						if (ids != null && ids.length() > 0) {
							for (int i = 0; i < ids.length(); i++) {
								JSONObject json = ids.getJSONObject(i);
								String geoId = "";
								if (json.has("GeoID")) {
									geoId = json.getString("GeoID");
								}

								// An entry without GeoID keeps the empty string and is skipped. An
								// id not found in the city's list is dropped, and a repeated id
								// adds the same GeoItem again.
								if (geoId != null
										&& geoId.length() > 0) {
									for (int j = 0; j < geoItems
											.size(); j++) {
										temp = (GeoItem) geoItems
												.get(j);
										if (temp.getGeoId().equals(
												geoId)) {
											activity.items.add(temp);
											// Its time goes with the matched road, so rows and
											// times stay in step.
											if (json.has("Time")) {
												newDate = json.getLong("Time");
												times.add(newDate);
											}
											// Stopping at the first match means each entry adds at
											// most one row.
											break;
										}
									}
								}
							}

							activity.channelAdapter
									.setItems(activity.items);
							activity.channelAdapter.setLastTripTimes(times);

							activity.listView
									.setAdapter(activity.channelAdapter);
							activity.channelAdapter
									.notifyDataSetChanged();
						}
					}

				}
			}
		} catch (JSONException e) {
			// A malformed entry ends the loop here: items matched before it stay in activity.items
			// but never reach the adapter.
			e.printStackTrace();
		}
	}
}
