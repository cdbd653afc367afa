/*
 * Checks which alarm channels the add-to-alert screen offers for a road and that picking one adds
 * the road. Only channels without the road are listed. Tapping a listed channel opens its editor.
 * Submitting through the picker dialog adds the road locally and on the server, and closes the
 * screen.
 */
package com.solvezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;

import com.solvezo.activity.AddToAlertActivity;
import com.solvezo.activity.EditAlertActivity;
import com.solvezo.model.GeoItem;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class AddToAlertTest extends AlertTest {

	@Test
	public void onlyAlarmsWithoutTheRoadAreListedAndThePickedOneTakesIt() throws Exception {
		register();
		GeoItem road = road(0);
		com.solvezo.model.Channel commute = alarms().get(0);
		// Putting the road on the first channel and saving it should leave only the second channel
		// listed, hence the count of 1 below.
		commute.addRoad(road);
		commute.save(app);
		AddToAlertActivity add = (AddToAlertActivity) AppStart.open(new Intent(app, AddToAlertActivity.class).putExtra("item", road));
		ListView list = (ListView) add.findViewById(R.id.alert_setting_content_alertlist);
		assertEquals(1, list.getAdapter().getCount());
		list.performItemClick(list.getChildAt(0), 0, 0);
		// The started intent is only recorded here; the editor is not opened, so the add screen
		// stays in front for the submit button.
		assertEquals(EditAlertActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());

		add.findViewById(R.id.alert_setting_content_addarea_btn_submit).performClick();
		AlertDialog pick = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// Runs the main looper so the dialog's list is laid out and has children to click.
		shadowOf(app.getMainLooper()).idle();
		pick.getListView().performItemClick(pick.getListView().getChildAt(0), 0, 0);
		// With a null location no GPS position is sent; one second lets the add request reach the
		// server and its reply finish the screen.
		AppStart.settle(app, null, 1);
		assertTrue(ShadowToast.showedToast("已添加到提醒"));
		assertTrue(add.isFinishing());
		assertTrue(alarms().get(1).containsRoad(road));
		// The first picked channel is the app's second channel, so the road is looked for at index
		// 1 both locally and on the server.
		assertEquals(road.getGeoId(), serverChannel(1).getJSONArray("GeoItems").getJSONObject(0).getString("GeoID"));
	}
}
