package com.solvezo;

import static org.junit.Assert.assertEquals;

import com.solvezo.common.AppConfig;

import org.junit.Test;

public class LocateCityTest extends AppTest {

	@Test
	public void theFixLocatesTheSampleCity() throws Exception {
		run(HomeActivity.class, 5);
		assertEquals("110000", LKApplication.cityId);
		assertEquals("110000", AppConfig.CitySettings.getCurrentCity());
		assertEquals("北京", AppConfig.CitySettings.getCurrentCityName());
	}
}
