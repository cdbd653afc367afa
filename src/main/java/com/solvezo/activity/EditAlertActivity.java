/*
 * Edits one stored alarm, looked up by the channelId extra: its time on a wheel picker, its
 * enabled checkbox and the roads it covers. The screen keeps a local Channel and a changed flag.
 * When a launched screen returns, onActivityResult reloads the alarm and sets changed if its road
 * count differs. On back with changed set, onKeyUp sends the alarm through TrafficRadioApi.
 * onTaskFinished then saves it locally and returns RESULT_OK on a reply with status value 1, or
 * returns 99 when the response carries no ChannelEntry tag.
 */
package com.solvezo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.solvezo.R;
import com.solvezo.task.HttpRequestTask;
import com.solvezo.task.Task;
import com.solvezo.task.TaskResult;
import com.solvezo.task.ParamMap;
import com.solvezo.alarm.Alarm;
import com.solvezo.alarm.AlarmScheduler;
import com.solvezo.adapter.GeoItemAdapter;
import com.solvezo.model.ChannelEntry;
import com.solvezo.model.Channel;
import com.solvezo.http.HttpResponse;
import com.solvezo.lkRadio.TrafficRadioApi;
import com.solvezo.function.CommonResponse;
import com.solvezo.common.NetworkUtil;
import com.solvezo.ui.base.HeaderBarActivity;
import com.solvezo.ui.module.LinearListView;
import com.solvezo.ui.module.WheelTimePicker;
import com.solvezo.util.AlertUtils;

public class EditAlertActivity extends HeaderBarActivity {

	WheelTimePicker timePicker;
	private LinearListView listView;
	private GeoItemAdapter adapter;
	private TextView titleView;
	private View view;
	/**
	 * Set in onActivityResult when the road list changes; while it is true, back sends the update
	 * in onKeyUp. Being public, it can also be set from outside this class.
	 */
	public boolean changed = false;
	Channel item;
	CheckBox checkBox;

	/**
	 * Copies of the alarm's hour and minute, taken in bindData and held apart from item.
	 */
	int hour, minute;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alert_list_content);
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			// A missing key gives 0 from getInt. Whenever getAlarm returns null, item stays null
			// and bindData fills nothing.
			int channelId = bundle.getInt("channelId");
			Alarm alarm = AlarmScheduler.getAlarm(this.getContentResolver(), channelId);
			if (alarm != null)
				item = new Channel(alarm);
			else
				item = null;
		}
		initHeaderViews();
		setRightListener(this.clickListener);
		setBackIcon();
		setRightVisibility(View.VISIBLE);
		setRightText(getString(R.string.base_str_ok));
		setBackListener(new HeaderBackListener(this));
		checkBox = (CheckBox) this
				.findViewById(R.id.alert_setting_content_checkbox);
		adapter = new GeoItemAdapter(this);
		// Passing null when item is null lets the adapter be built in either case.
		adapter.setItems(item == null ? null : item.getRoads());
		listView = (LinearListView) findViewById(R.id.alert_setting_content_list);
		listView.setAdapter(adapter);
		titleView = (TextView) this.findViewById(R.id.alert_setting_title);
		timePicker = (WheelTimePicker) this
				.findViewById(R.id.wheelTimePicker_time);
		view = this.findViewById(R.id.alert_list_content_timeview);
		view.setOnClickListener(new TimeClickListener(this));
		Button deleteButton = (Button) findViewById(R.id.alert_setting_content_deletebutton);
		deleteButton.setOnClickListener(new ButtonClickListener(this));
		// Runs after every view lookup because it writes into titleView, timePicker and checkBox.
		bindData();
	}

	final void bindData() {
		if (item != null) {
			titleView.setText(item.getSummary());
			setBackText(item.getName());
			hour = item.getAlarm().hour;
			minute = item.getAlarm().minutes;
			timePicker.setHour(hour);
			timePicker.setMinute(minute);
			timePicker.setListener(new TimeChangeListener(this));
			checkBox.setChecked(item.getAlarm().enabled);
			checkBox.setOnClickListener(new CheckBoxClickListener(this));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Runs for any request and result code, including a cancel. The alarm is reread from the
		// content resolver and compared only by road count. Example: 3 roads before and 4 after
		// replaces item, refreshes the list and sets changed; equal counts keep the old item even
		// if the roads themselves differ.
		Alarm alarm = AlarmScheduler.getAlarm(this.getContentResolver(),
				item.getAlarm().id);
		Channel newItem = new Channel(alarm);
		if (newItem.getRoads().size() != item.getRoads().size()) {
			item = newItem;
			adapter.setItems(item.getRoads());
			adapter.notifyDataSetChanged();
			changed = true;
		}
	}

	@Override
	public final void onTaskStart(Task task) {
		super.onTaskStart(task);
		showDialog(0);
	}

	@Override
	public final void onTaskFinished(Task task, TaskResult result, HttpResponse response) {
		super.onTaskFinished(task, result, response);
		dismissProgress();
		// A null response, a null tag or a tag that is not a ChannelEntry ends the screen with
		// result code 99.
		if (null != response && null != response.getTag()) {
			if (response.getTag() instanceof ChannelEntry) {
				ChannelEntry action = (ChannelEntry) response.getTag();
				// Index 1 is the tag that onKeyUp attaches. Any other index does nothing and
				// leaves the screen open.
				switch (action.index) {
				case 1:
					try {
						CommonResponse reply = CommonResponse.parseStatus(response);
						// Success saves the alarm locally before finishing. The later
						// setResult(RESULT_OK) replaces 101, so the caller sees RESULT_OK. A reply
						// that fails to parse comes back as an error and is shown.
						if (reply.statusValue == 1) {
							action.channel.save(this);
							setResult(101);
							this.setResult(RESULT_OK);
							this.finish();
						} else {
							AlertUtils.showError(this, reply);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				}

			} else {
				setResult(99);
				this.finish();
			}
		} else {
			setResult(99);
			this.finish();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * The field initialiser runs before onCreate, so setRightListener there receives this listener
	 * rather than null.
	 */
	private View.OnClickListener clickListener = new HeaderClickListener(this);

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Back with changes sends the update tagged with a ChannelEntry, so onTaskFinished can
		// recognise it, and the screen stays until the reply. When offline, the changes are not
		// sent and back proceeds as usual.
		if (keyCode == KeyEvent.KEYCODE_BACK && changed) {
			if (!NetworkUtil.isNetworkAvailable()) {
				Toast.makeText(this, R.string.base_no_connection,
						Toast.LENGTH_SHORT).show();
				return super.onKeyUp(keyCode, event);
			}
			HttpRequestTask api = TrafficRadioApi.getInstance().updateAlarm(item, this);
			api.setTag(new ChannelEntry(item, 1));
			api.execute(new ParamMap[0]);
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}

}
