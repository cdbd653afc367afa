/*
 * Checks that a Cancel message removes its road's queued traffic status and leaves the other
 * statuses in their original order.
 */
package com.solvezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.solvezo.model.TrendGeoStatus;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class CancelTest extends AppTest {

	static JSONObject status(String geoId) throws Exception {
		// Builds a status whose ID is the geo ID plus "-1". For "A" that gives ID "A-1", and the
		// name and description are built from the same geo ID.
		return new JSONObject().put("ID", geoId + "-1").put("GeoID", geoId).put("Name", geoId).put("Description", geoId + " 拥堵");
	}

	@Test
	public void aCancelledStatusLeavesTheQueueAndTheOthersStay() throws Exception {
		TrendsPlayManager manager = TrendsPlayManager.getInstance();
		manager.onTrendsReceived(new JSONObject().put("Traffic", new JSONArray().put(status("A")).put(status("B")).put(status("C"))));
		// The Cancel array holds geo IDs, so "B" removes the status queued for road B.
		manager.onTrendsReceived(new JSONObject().put("Cancel", new JSONArray().put("B")));
		assertEquals("A", ((TrendGeoStatus) manager.takeNextTrend()).geoItem.getGeoId());
		assertEquals("C", ((TrendGeoStatus) manager.takeNextTrend()).geoItem.getGeoId());
		// Once A and C are taken the queue is empty and takeNextTrend gives null.
		assertNull(manager.takeNextTrend());
	}
}
