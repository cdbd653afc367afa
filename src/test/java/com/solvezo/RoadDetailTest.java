/*
 * Covers the three forms of the road detail screen and its add-to-alarm dialog. With detailtype 1
 * it shows a trend's title and text and hides the add button. With detailtype 2 it shows the
 * alarm's roads and stores one more status row. With a trafficItem it offers a dialog listing
 * every saved alarm, and the chosen alarm gains the road both locally and on the server.
 */
package com.solvezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import com.solvezo.activity.LukuangDetailActivity;
import com.solvezo.database.RadioDatabase;
import com.solvezo.http.HttpResponse;
import com.solvezo.model.Channel;
import com.solvezo.model.GeoItem;
import com.solvezo.model.TrendBase;
import com.solvezo.task.TaskResult;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class RoadDetailTest extends AlertTest {

	/**
	 * Returns a cursor's row count and closes it, so each check leaves no cursor open.
	 */
	static int count(Cursor cursor) {
		int n = cursor.getCount();
		cursor.close();
		return n;
	}

	LukuangDetailActivity open(Intent intent) throws Exception {
		LukuangDetailActivity detail = (LukuangDetailActivity) AppStart.open(intent);
		// One settle lets the screen's first network task finish before its views are read.
		AppStart.settle(app, null, 1);
		return detail;
	}

	@Test
	public void eachDetailTypeShowsItsTextAndTheDialogAddsTheRoadToAnyOfThreeAlarms() throws Exception {
		register();
		Channel third = new Channel();
		third.getAlarm().message = "周末提醒";
		// A third saved alarm makes the dialog list three entries, with this message as the last.
		third.save(app);
		GeoItem road = road(4);

		TrendBase trend = new TrendBase();
		trend.title = "西二环施工";
		trend.trendText = "西二环今晚封闭施工";
		LukuangDetailActivity tip = open(new Intent(app, LukuangDetailActivity.class).putExtra("detailtype", 1).putExtra("trendBase", trend));
		assertEquals("西二环施工", text(tip, R.id.titlebar_text_title));
		assertEquals("西二环今晚封闭施工", text(tip, R.id.my_route_detail_desc));
		assertEquals(View.GONE, tip.findViewById(R.id.add_my_route).getVisibility());

		Channel commute = alarms().get(0);
		commute.addRoad(road);
		commute.save(app);
		// Counted before the reminder opens, so the check below sees exactly the one row that
		// screen adds.
		int statuses = count(RadioDatabase.queryTrends(2));
		LukuangDetailActivity reminder = open(new Intent(app, LukuangDetailActivity.class).putExtra("detailtype", 2)
				.putExtra("intent.extra.alarm", commute.getAlarm()));
		assertTrue(text(reminder, R.id.my_route_detail_desc).startsWith(road.getName()));
		assertEquals(statuses + 1, count(RadioDatabase.queryTrends(2)));

		LukuangDetailActivity detail = open(new Intent(app, LukuangDetailActivity.class).putExtra("trafficItem", road(5)));
		detail.findViewById(R.id.add_my_route).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		org.robolectric.Shadows.shadowOf(app.getMainLooper()).idle();
		assertEquals(3, dialog.getListView().getCount());
		assertEquals("周末提醒", dialog.getListView().getAdapter().getItem(2));
		// Ticks the second alarm. The positive button then adds road 5 to it and sends it to the
		// server, and the settle waits for that.
		dialog.getListView().performItemClick(dialog.getListView().getChildAt(1), 1, 1);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AppStart.settle(app, null, 1);
		assertTrue(alarms().get(1).containsRoad(road(5)));
		assertEquals(road(5).getGeoId(), serverChannel(1).getJSONArray("GeoItems").getJSONObject(0).getString("GeoID"));

		detail.findViewById(R.id.trend_list_item_sharebutton).performClick();
		assertTrue(com.umeng.socialize.controller.SocializeController.getController("Android",
				com.umeng.socialize.controller.SocializeController.RequestType.SOCIAL).isUserCenterOpened());

		// A reminder's reply that carries no data, before any other reply.
		int stored = count(RadioDatabase.queryTrends(2));
		// An executor that drops its work keeps the screen's own request from running. Only the
		// hand-fed reply below reaches onTaskFinished, and it must add no row.
		org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(work -> { });
		LukuangDetailActivity noData = (LukuangDetailActivity) AppStart.open(new Intent(app, LukuangDetailActivity.class).putExtra("detailtype", 2)
				.putExtra("intent.extra.alarm", commute.getAlarm()));
		noData.onTaskFinished(null, TaskResult.OK, new HttpResponse("{\"Status\":1}".getBytes()));
		assertEquals(stored, count(RadioDatabase.queryTrends(2)));
	}
}
