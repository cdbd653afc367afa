/*
 * Lists the roads of the reminder channel named 上班提醒 and fetches traffic for them. reloadChannels
 * rebuilds the shared LKApplication.channels from the local alarm database. It then picks that
 * channel, sends its road ids to TrafficRadioApi and refills the list adapter; it runs on create,
 * on resume and after each successful server reply. onTaskFinished applies subscribe, update and
 * unsubscribe results, or a fresh channel list, then reloads. Back first closes the share panel,
 * then leaves, and the home screen opens when the screen came from an alert.
 */
package com.solvezo.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solvezo.HomeActivity;
import com.solvezo.LKApplication;
import com.solvezo.R;
import com.solvezo.adapter.TrafficGeoAdapter;
import com.solvezo.alarm.Alarm;
import com.solvezo.alarm.AlarmScheduler;
import com.solvezo.common.AppConfig;
import com.solvezo.common.NetworkUtil;
import com.solvezo.function.CommonResponse;
import com.solvezo.http.HttpResponse;
import com.solvezo.lkRadio.TrafficRadioApi;
import com.solvezo.model.Channel;
import com.solvezo.model.ChannelEntry;
import com.solvezo.model.GeoItem;
import com.solvezo.task.Task;
import com.solvezo.task.TaskListener;
import com.solvezo.task.TaskResult;
import com.solvezo.ui.base.HeaderBarActivity;
import com.solvezo.ui.module.SharePanel;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkActivity extends HeaderBarActivity {
	private ListView listView;
	private LinearLayout headerLayout;
	TextView emptyView;
	TrafficGeoAdapter adapter;
	private TextView statusText;
	private Cursor cursor;
	ArrayList geoItems;
	/**
	 * Static, so the selected channel is shared across instances and outlives this screen.
	 */
	public static Channel currentChannel = null;
	GeoItem selectedItem = null;
	SharePanel panel = null;
	private TextView leftButton = null;
	private TextView deleteRoadButton = null;
	private boolean fromAlert = false;

	/**
	 * HomeActivity is started only when fromAlert is set; this screen finishes in either case.
	 */
	final void exitToHome() {
		if (fromAlert) {
			Intent intent = new Intent(this, HomeActivity.class);
			startActivity(intent);
			overridePendingTransition(android.R.anim.slide_in_left,
					android.R.anim.slide_out_right);
		}
		finish();
		overridePendingTransition(android.R.anim.slide_in_left,
				android.R.anim.slide_out_right);
	}

	/**
	 * Each part of the summary is the channel's time text when its alarm is enabled, "off" when it
	 * is not, and empty when no channel has that name. If neither channel exists, the result is
	 * "+" with length 1, and the text keeps its earlier value, such as "off" from onCreate.
	 */
	private void updateAlarmSummary() {
		if (LKApplication.channels != null) {
			String toWorkSummary = "";
			String offWorkSummary = "";

			for (Channel channel : (ArrayList<Channel>) LKApplication.channels) {
				Alarm alarm = channel.getAlarm();
				if (channel.getName().equals("上班提醒")) {
					toWorkSummary = alarm.enabled ? channel.getTimeText() : "off";
				} else if (channel.getName().equals("下班提醒")) {
					offWorkSummary = alarm.enabled ? channel.getTimeText() : "off";
				}
			}

			String summary = toWorkSummary + "+" + offWorkSummary;
			if (summary.length() > 1) {
				statusText.setText(summary);
			}
		}
	}

	private void reloadChannels() {
		cursor = AlarmScheduler.queryAlarms(getContentResolver());

		if (LKApplication.channels == null) {
			LKApplication.channels = new ArrayList<Channel>();
		}

		// The shared list is cleared in place and refilled with one Channel per alarm row, so
		// other holders of the same list see the new contents.
		LKApplication.channels.clear();
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			Alarm alarm = new Alarm(cursor);
			LKApplication.channels.add(new Channel(alarm));
			cursor.moveToNext();
		}
		cursor.close();

		updateAlarmSummary();

		if (LKApplication.channels != null) {
			for (Channel channel : (ArrayList<Channel>) LKApplication.channels) {
				if (channel.getAlarm() != null) {
					// If several channels carry this name, the last one wins. When none does,
					// geoItems keeps its previous list, which is empty on the first call.
					if (channel.getName().equals("上班提醒")) {
						currentChannel = channel;

						AppConfig.CitySettings.saveChannel(channel
								.getChannelId());
						this.geoItems = currentChannel.getRoads();
					}
				}
			}

			if (geoItems.size() == 0) {
				emptyView.setText("还没有关注路段，请添加!");
			} else {
				emptyView.setText(null);
			}

			// Ids are joined with a trailing comma that is then cut off: roads 12 and 34 give
			// "12,34," and then "12,34". An empty string skips the request.
			String geoIds = "";
			GeoItem item;
			for (int i = 0; i < geoItems.size(); i++) {
				item = (GeoItem) geoItems.get(i);
				geoIds = geoIds + item.getGeoId() + ",";
			}

			// Without a network, the error text replaces the empty-list text set above.
			if (NetworkUtil.isNetworkAvailable()) {
				if (geoIds.length() > 1) {
					geoIds = geoIds.substring(0, geoIds.length() - 1);
					Task tempTask = TrafficRadioApi.getInstance()
							.createCommonGeoIdsTask(geoIds, this.trackCallback);
					tempTask.execute();
				}
			} else {
				emptyView.setText("网络错误，请稍后再试...");
			}

			// A new adapter is built on every reload and bound to geoItems, even when no request
			// was sent.
			adapter = new TrafficGeoAdapter(this);
			listView.setAdapter(adapter);
			adapter.setItems(geoItems);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public final void onTaskStart(Task task) {
		super.onTaskStart(task);
	}

	@Override
	public final void onTaskFinished(Task task, TaskResult result,
			HttpResponse response) {
		// The base class handles the task first.
		super.onTaskFinished(task, result, response);

		if (response != null) {
			// A response with a tag attached is a subscribe, update or unsubscribe result tagged by
			// ChannelEntry.index. One with no tag is treated as the channel-list response.
			if (response.getTag() != null) {

				if (response.getTag() instanceof ChannelEntry) {
					ChannelEntry data = (ChannelEntry) response.getTag();

					switch (data.index) {
					// 订阅
					case 0: {
						CommonResponse createResponse = CommonResponse
								.parseStatus(response);
						if (createResponse != null
								&& createResponse.statusValue == 1) {
							String channelId = "";
							try {
								JSONObject jsonObject = createResponse
										.getResultJson();
								channelId = jsonObject.getString("ChannelID");

								// The server-assigned id is stored on the channel before it is
								// saved, so the saved row carries it.
								data.channel.setChannelId(channelId);

								data.channel.save(this);

								reloadChannels();

							} catch (JSONException e1) {
								e1.printStackTrace();
							}
						}
						break;
					}
					// 更新
					case 1: {
						CommonResponse updateResponse = CommonResponse
								.parseStatus(response);
						if (updateResponse != null
								&& updateResponse.statusValue == 1) {
							data.channel.save(this);

							reloadChannels();
						}
						break;
					}
					// 取消订阅
					case 2: {
						CommonResponse deleteResponse = CommonResponse
								.parseStatus(response);
						if (deleteResponse != null
								&& deleteResponse.statusValue == 1) {
							// Unsubscribing removes the channel locally through detach, and
							// reloadChannels then rebuilds the list without it.
							data.channel.detach(this);

							reloadChannels();
						}
						break;
					}
					}
				}
			} else {
				// Each received channel is saved, and reloadChannels then rebuilds
				// LKApplication.channels from the database, so the saved rows are what the screen
				// shows. Any exception is caught and printed.
				try {
					LKApplication.channels = CommonResponse
							.getChannels(response);
					for (Channel channel : (ArrayList<Channel>) LKApplication.channels) {
						channel.save(this);
					}

					reloadChannels();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}
	}

	/**
	 * These listeners are built in field initializers, so they exist before onCreate wires them to
	 * views.
	 */
	private View.OnClickListener clickListener = new WorkBackListener(
			this);
	private TaskListener trackCallback = new WorkTrafficTaskCallback(this);
	TaskListener taskCallback = new TrendGeoTaskListener(this);

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.fragment_work);

		initHeaderViews();

		setBackTextResId(R.string.title_push);

		setRightVisibility(View.GONE);
		setBackListener(clickListener);

		geoItems = new ArrayList();

		emptyView = (TextView) findViewById(R.id.emptyView);

		statusText = (TextView) findViewById(R.id.worktext);
		statusText.setText("off");

		panel = new SharePanel(this, findViewById(R.id.panelShare));

		listView = (ListView) findViewById(R.id.list);
		listView.setOnItemClickListener(new WorkItemClickListener(this));

		headerLayout = (LinearLayout) findViewById(R.id.headerLayout);
		headerLayout.setOnClickListener(new WorkRemindClickListener(this));

		leftButton = (TextView) findViewById(R.id.leftBtn);
		leftButton.setOnClickListener(new WorkAddRoadClickListener(this));

		deleteRoadButton = (TextView) findViewById(R.id.rightBtn2);
		deleteRoadButton.setOnClickListener(new WorkDeleteRoadClickListener(this));

		// 初始化查询
		reloadChannels();
		// The server channel list is requested only when the local database gave no channels, and
		// not while currentTask is still running.
		if (LKApplication.channels == null
				|| LKApplication.channels.size() <= 0) {
			if (currentTask == null
					|| currentTask.getStatus() != AsyncTask.Status.RUNNING) {
				currentTask = TrafficRadioApi.getInstance().createChannelListTask(this);
				currentTask.execute();
			}
		}

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// fromAlert is read after the first reload; exitToHome uses it.
			fromAlert = bundle.getBoolean("alertflag");
		}

		LKApplication.logEvent(47);
	}

	/**
	 * Back with the share panel visible only hides the panel. Otherwise exitToHome runs, and the
	 * key still goes to the superclass.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& panel.getVisibility() == View.VISIBLE) {
			panel.setVisibility(View.GONE);
			return true;
		}

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exitToHome();
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * onResume follows onCreate, so on first start the channels load twice; later resumes pick up
	 * changes made in other screens.
	 */
	protected void onResume() {
		super.onResume();
		reloadChannels();
	}
}
