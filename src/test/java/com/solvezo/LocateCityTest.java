/*
 * Starts home and checks the located city in the session and in saved settings, then checks that a
 * failed district task hides the loading view.
 */
package com.solvezo;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.solvezo.common.AppConfig;
import com.solvezo.task.TaskResult;

import org.junit.Test;

public class LocateCityTest extends AppTest {

	@Test
	public void theFixLocatesTheSampleCity() throws Exception {
		HomeActivity home = run(HomeActivity.class, 5);
		assertEquals("110000", LKApplication.cityId);
		assertEquals("110000", AppConfig.CitySettings.getCurrentCity());
		assertEquals("北京", AppConfig.CitySettings.getCurrentCityName());
		View loading = home.findViewById(R.id.loading);
		// The view is made visible first so that hiding it is an observable change.
		loading.setVisibility(View.VISIBLE);
		new DistrictTaskCallback(home).onTaskFinished(null, TaskResult.IO_ERROR, null);
		assertEquals(View.GONE, loading.getVisibility());
	}
}
