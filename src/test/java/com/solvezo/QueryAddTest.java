/*
 * Opens the query screen in add mode for a saved channel and checks that a confirmed road tap
 * stores the road in that channel.
 */
package com.solvezo;

import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;

import com.solvezo.activity.QueryActivity;
import com.solvezo.alarm.AlarmScheduler;
import com.solvezo.model.Channel;
import com.solvezo.model.GeoItem;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class QueryAddTest extends QueryTest {

	@Test
	public void inAddModeATappedRoadGoesIntoTheChannel() throws Exception {
		run(HomeActivity.class, 6);
		Channel channel = new Channel();
		channel.getAlarm().message = "上班提醒";
		// The channel is saved first so its alarm has an id to pass and to reload by.
		channel.save(app);
		query = (QueryActivity) AppStart.open(new Intent(app, QueryActivity.class)
				.putExtra(QueryActivity.EXTRA_ACTIVITY_TYPE, QueryActivity.TYPE_ADD).putExtra(QueryActivity.EXTRA_CHANNEL, channel.getAlarm()));
		settle(1);
		list = (ListView) query.findViewById(R.id.item_list);
		// The item is read before the tap so it can be looked for in the channel afterwards.
		GeoItem road = (GeoItem) list.getItemAtPosition(1);
		list.performItemClick(list.getChildAt(1), 1, 1);
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle(1);
		assertTrue(ShadowToast.showedToast("添加成功!"));
		// Reloading the alarm by id checks the stored copy, not the channel object held here.
		assertTrue(new Channel(AlarmScheduler.getAlarm(app.getContentResolver(), channel.getAlarm().id)).containsRoad(road));
	}
}
