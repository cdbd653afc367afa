/*
 * Road list screen for WorkActivity.currentChannel, built on the shared edit-road base. It lists
 * the channel's roads through a GeoItemAdapter and sets a submit button labelled with the road
 * count, whose clicks go to DeleWorkRoadClickListener. selectedRoads is set from outside through
 * setSelectedRoads. After a reset, all channels are saved and the list reloads from the current
 * channel.
 */
package com.solvezo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.solvezo.LKApplication;
import com.solvezo.R;
import com.solvezo.adapter.GeoItemAdapter;
import com.solvezo.model.Channel;
import com.solvezo.ui.base.EditWorkRoadActivity;

import java.util.ArrayList;

public class DeleWorkRoadActivity extends EditWorkRoadActivity
{
	GeoItemAdapter roadAdapter;
	private ListView listView;
	ArrayList selectedRoads = null;
	protected View.OnClickListener listener = new DeleWorkRoadClickListener(this);

	public final void setSelectedRoads(ArrayList roads)
	{
		selectedRoads = roads;
	}

	@Override
	protected final void resetForm()
	{
		super.resetForm();

		ArrayList<Channel> channels = LKApplication.channels;

		for (Channel channel : channels)
			channel.save(this);

		// This reads currentChannel directly, so a reset needs WorkActivity.currentChannel to be
		// set.
		ArrayList roads = WorkActivity.currentChannel.getRoads();
		roadAdapter.setItems(roads);
		roadAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_list);

		initHeaderViews();
		setBackText("删除道路");
    	setRightVisibility(View.VISIBLE);
		setRightListener(listener);
		roadAdapter = new GeoItemAdapter(this);

		listView = (ListView) findViewById(R.id.side_list);
		listView.setAdapter(roadAdapter);
		
		// With no current channel the list stays empty and the submit label has no count.
		if (WorkActivity.currentChannel == null)
			setRightText("提交");
		else
		{
			setRightText("提交(" + WorkActivity.currentChannel.getRoadCount() + ")");
			
			ArrayList roads = WorkActivity.currentChannel.getRoads();
			roadAdapter.setItems(roads);
			roadAdapter.notifyDataSetChanged();
		}
	}
}
