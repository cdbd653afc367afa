/*
 * Adds two roads to the history, opens the second row and checks its detail and road diagram, then
 * the history order.
 */
package com.solvezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.solvezo.activity.LukuangDetailActivity;
import com.solvezo.activity.MyHistoryActivity;
import com.solvezo.model.GeoItem;
import com.solvezo.model.TrafficHistory;

import org.junit.Test;

public class MyHistoryTest extends AlertTest {

	@Test
	public void aRoadInTheHistoryOpensItsDetailWithTheDrawnRoad() throws Exception {
		run(HomeActivity.class, 3);
		GeoItem older = road(1);
		GeoItem newer = road(3);
		TrafficHistory.getInstance(app).add(older);
		TrafficHistory.getInstance(app).add(newer);
		MyHistoryActivity history = run(MyHistoryActivity.class, 1);
		ListView list = (ListView) history.findViewById(R.id.list);
		assertEquals(2, list.getAdapter().getCount());
		// Row 1 holds the road added first, so the newest road is listed at the top.
		list.performItemClick(list.getChildAt(1), 1, 1);
		AppStart.settle(app, null, 1);
		LukuangDetailActivity detail = (LukuangDetailActivity) AppStart.front;
		assertEquals(older.getName(), text(detail, R.id.titlebar_text_title));
		ImageView diagram = (ImageView) detail.findViewById(R.id.my_route_detail_img);
		assertEquals(View.VISIBLE, diagram.getVisibility());
		android.graphics.Bitmap drawn = ((BitmapDrawable) diagram.getDrawable()).getBitmap();
		// The diagram must not be entirely black.
		assertTrue(count(drawn, Color.BLACK) < drawn.getWidth() * drawn.getHeight());
		// Viewing the older road moves it to the front of the history.
		assertEquals(older, TrafficHistory.getInstance(app).getItems().get(0));
	}
}
