/*
 * Starts home and checks that the city data is fetched, written to four local files and its
 * versions stored.
 */
package com.solvezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solvezo.common.AppConfig;

import org.junit.Test;

public class MapLoadTest extends AppTest {

	@Test
	public void theCityDataIsLoadedSavedAndItsVersionsKept() throws Exception {
		run(HomeActivity.class, 5);
		assertTrue(server.requests.contains("search/getAllCityData.action"));
		assertTrue(LKApplication.dataLoaded);
		for (String file : new String[] { "zoomlist", "zoomBackList", "vmslist", "querylist" }) {
			// The file name is the assertion message, so a failure names the missing file.
			assertTrue(file, app.getFileStreamPath(file).isFile());
		}
		assertEquals("1", AppConfig.CitySettings.getQueryVersion());
		assertEquals("1", AppConfig.CitySettings.getZoomVersion());
		// The vms version is kept as 1.0, unlike the others.
		assertEquals("1.0", AppConfig.CitySettings.getVmsVersion());
		assertEquals("1", AppConfig.CitySettings.getZoomBackVersion());
	}
}
