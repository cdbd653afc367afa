/*
 * Road-selection screen for WorkActivity.currentChannel, built on the shared edit-road base.
 * onCreate inflates the layout, binds the views in initViews, and wires the submit button, the two
 * tab buttons and the ruler's section listener. requestLastTrack starts the common-section
 * request, whose results go to taskCallback. That request uses the currentTask field kept by the
 * base activity. A receiver for query-data-change broadcasts is registered only between onResume
 * and onPause.
 */
package com.solvezo.activity;

import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solvezo.LKApplication;
import com.solvezo.R;
import com.solvezo.adapter.WorkListAdapter;
import com.solvezo.adapter.WorkRoadAdapter;
import com.solvezo.common.NetworkUtil;
import com.solvezo.lkRadio.TrafficRadioApi;
import com.solvezo.model.Channel;
import com.solvezo.model.City;
import com.solvezo.model.CityManager;
import com.solvezo.model.GroupedList;
import com.solvezo.task.ParamMap;
import com.solvezo.task.TaskListener;
import com.solvezo.ui.RulerView;
import com.solvezo.ui.base.EditWorkRoadActivity;
import com.solvezo.util.MessageUtil;

import java.util.ArrayList;

public class AddWorkRoadActivity extends EditWorkRoadActivity
{
	Button allRoadsButton;
	Button recentRoadsButton;
	WorkRoadAdapter roadAdapter;
	LinearLayout loadingView;
	RulerView rulerView;
	FrameLayout frameLayout;
	TextView titleView;
	ListView listView;
	City currentCity;
	ArrayList items;
	AddWorkRoadHideTask hideTask = new AddWorkRoadHideTask(this);
	private AddWorkRoadReceiver receiver = null;
	Handler handler = new Handler();
	WorkListAdapter channelAdapter;
	/**
	 * One callback instance is handed to every common-section task this screen starts, so all
	 * their results go through LastTrackCallback.
	 */
	TaskListener taskCallback = new LastTrackCallback(this);

	// Starts the request task when the network is up and no task is running yet
	static void requestLastTrack(AddWorkRoadActivity activity)
	{
		if (NetworkUtil.isNetworkAvailable())
		{
			// A task that is pending or finished is replaced, but a running one is left alone, so
			// repeated calls never start two requests at once.
			if (activity.currentTask == null || activity.currentTask.getStatus() != AsyncTask.Status.RUNNING)
			{
				activity.currentTask = TrafficRadioApi.getInstance().createCommonSectionTask(activity.taskCallback);
				activity.currentTask.execute(new ParamMap[0]);
			}
		}
		else
			MessageUtil.showMessage(activity, "网络错误，请稍后再试...");
	}

	@Override
	protected final void initViews()
	{
		super.initViews();
		// The current city is read once, when the views are set up, and is kept for the life of
		// this screen.
		currentCity = CityManager.getInstance().getCurrentCity();
		loadingView = (LinearLayout) findViewById(R.id.loading_view);
		ProgressBar bar = (ProgressBar) findViewById(R.id.last_progress);
		bar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progress_round));
		// The layout's save and cancel buttons act here as the all-roads and recent-roads tabs.
		allRoadsButton = (Button) findViewById(R.id.save);
		recentRoadsButton = (Button) findViewById(R.id.cancel);
		rulerView = (RulerView) findViewById(R.id.ruler_view);
		frameLayout = (FrameLayout) findViewById(R.id.framelay);
		titleView = (TextView) findViewById(R.id.info_title);
		listView = (ListView) findViewById(R.id.side_list);
		roadAdapter = new WorkRoadAdapter(this);
		// The adapter gets an empty GroupedList up front, so it has a model before any road data
		// arrives.
		roadAdapter.setModel(new GroupedList());
		channelAdapter = new WorkListAdapter(this);

		initHeaderViews();
		setBackText("添加道路");
    setRightVisibility(View.VISIBLE);
		// With no current channel the submit label carries no count. Otherwise it shows the
		// channel's road count, for example 提交(3) for three roads.
		if (WorkActivity.currentChannel == null)
			setRightText("提交");
		else
			setRightText("提交(" + WorkActivity.currentChannel.getRoadCount() + ")");
	}

	@Override
	protected final void resetForm()
	{
		super.resetForm();
		// After the base reset, each channel in the app-wide list is saved, with this activity as
		// context.
		ArrayList<Channel> channels = LKApplication.channels;

		for (Channel channel : channels)
			channel.save(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.channel_add_road);
		initViews();
		setRightListener(submitListener);
		allRoadsButton.setOnClickListener(new AddWorkRoadAllTabListener(this));
		recentRoadsButton.setOnClickListener(new AddWorkRoadRecentTabListener(this));
		rulerView.setSelectListener(new AddWorkRoadSectionListener(this));
		// Runs the all roads tab's handler once at creation, so it has to come after that listener
		// is attached.
		allRoadsButton.performClick();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// Unregistering here and clearing the field pairs with onResume, so the receiver is
		// registered only while the screen is in the foreground.
		if (receiver != null)
		{
			unregisterReceiver(receiver);
			receiver = null;
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// A new receiver is made only when onPause has cleared the old one.
		if (receiver == null)
			receiver = new AddWorkRoadReceiver(this, (byte) 0);
		IntentFilter filter = new IntentFilter(QueryActivity.ACTION_QUERY_DATA_CHANGE);
		registerReceiver(receiver, filter);
	}
}
