/*
 * With a position at 10.0,10.0, checks the no-data dialog, the city list from the server, picking
 * a city, and that a repeated insert adds no row.
 */
package com.solvezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.ListView;

import com.solvezo.activity.CityActivity;
import com.solvezo.database.CityDatabase;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class PickCityTest extends AppTest {

	@Test
	public void outsideEveryCityTheListFromTheServerPicksTheCity() throws Exception {
		AppStart.open(new android.content.Intent(app, HomeActivity.class));
		AppStart.settle(app, "10.0,10.0", 5);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("对不起，您所在城市还没有路况数据", org.robolectric.Shadows.shadowOf(dialog).getMessage().toString());
		// The negative button leads on to the city list, which is the front screen afterwards.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		AppStart.settle(app, "10.0,10.0", 2);
		CityActivity city = (CityActivity) AppStart.front;
		ListView list = (ListView) city.findViewById(R.id.city_list);
		assertEquals(1, list.getCount());
		list.getChildAt(0).performClick();
		// Picking the row sets the session city and closes the list.
		assertEquals("110000", LKApplication.cityId);
		assertTrue(city.isFinishing());
		java.util.LinkedHashMap<String, String> again = new java.util.LinkedHashMap<String, String>();
		again.put("北京", "110000");
		// Inserting the same name and id again must keep a single row.
		LKApplication.cityDatabase.insertCities(again);
		assertEquals(1, CityDatabase.queryCities().getCount());
	}
}
