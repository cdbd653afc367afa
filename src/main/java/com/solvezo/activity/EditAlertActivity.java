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
import com.solvezo.a.ApiRequest;
import com.solvezo.a.ApiTask;
import com.solvezo.a.PushPayload;
import com.solvezo.a.TaskParams;
import com.solvezo.alarm.Alarm;
import com.solvezo.alarm.AlarmProvider;
import com.solvezo.alarm.AlarmRowAdapter;
import com.solvezo.b.AlarmListAdapter;
import com.solvezo.d.AlarmAction;
import com.solvezo.d.AlarmItem;
import com.solvezo.g.ServerResponse;
import com.solvezo.i.RequestFactory;
import com.solvezo.j.ApiResult;
import com.solvezo.common.NetworkUtil;
import com.solvezo.ui.base.HeaderBarActivity;
import com.solvezo.ui.module.LinearListView;
import com.solvezo.ui.module.WheelTimePicker;
import com.solvezo.util.AlertUtils;

public class EditAlertActivity extends HeaderBarActivity {

	AlarmRowAdapter alarmRowAdapter;
	private WheelTimePicker timePicker;
	private LinearListView listView;
	private AlarmListAdapter adapter;
	private TextView titleView;
	private View view;
	public boolean changed = false;
	AlarmItem item;
	private CheckBox checkBox;

	int hour, minute;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alert_list_content);
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			// item stays null when there are no extras or the provider has no alarm with this id.
			// bindData then leaves the views unfilled.
			int channelId = bundle.getInt("channelId");
			Alarm alarm = AlarmProvider.getAlarm(this.getContentResolver(), channelId);
			if (alarm != null)
				item = new AlarmItem(alarm);
			else
				item = null;
		}
		initHeaderBar();
		setRightButtonListener(this.clickListener);
		showBackButton();
		showRightButton();
		setBackButtonListener(new HeaderBackListener(this));
		checkBox = (CheckBox) this
				.findViewById(R.id.alert_setting_content_checkbox);
		adapter = new AlarmListAdapter(this);
		adapter.setAlarmItem(item);
		listView = (LinearListView) findViewById(R.id.alert_setting_content_list);
		listView.setAdapter(adapter);
		titleView = (TextView) this.findViewById(R.id.alert_setting_title);
		timePicker = (WheelTimePicker) this
				.findViewById(R.id.wheelTimePicker_time);
		view = this.findViewById(R.id.alert_list_content_timeview);
		view.setOnClickListener(new TimeClickListener(this));
		Button deleteButton = (Button) findViewById(R.id.alert_setting_content_deletebutton);
		deleteButton.setOnClickListener(new ButtonClickListener(this));
		bindData();
	}

	final void bindData() {
		if (item != null) {
			titleView.setText(item.getTitle());
			setHeaderTitleText(item.getName());
			// hour and minute start from the stored alarm. The picker gets them before its change
			// listener is attached, so these initial values never reach TimeChangeListener.
			hour = item.getAlarm().hour;
			minute = item.getAlarm().minutes;
			timePicker.setCurrentHour(Integer.valueOf(hour));
			timePicker.setCurrentMinute(minute);
			timePicker.setOnTimeChangedListener(new TimeChangeListener(this));
			checkBox.setChecked(item.getAlarm().enabled);
			checkBox.setOnClickListener(new CheckBoxClickListener(this));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Reloads the alarm after a child screen returns. Only a change in item count counts as a
		// change, and it sets changed so that back sends an update.
		Alarm alarm = AlarmProvider.getAlarm(this.getContentResolver(),
				item.getAlarm().id);
		AlarmItem newItem = new AlarmItem(alarm);
		if (newItem.getItems().size() != item.getItems().size()) {
			item.setAlarm(alarm);
			item.updateItems();
			adapter.setAlarmItem(item);
			adapter.notifyDataSetChanged();
			changed = true;
		}
	}

	@Override
	public final void onTaskStart(ApiTask d1) {
		super.onTaskStart(d1);
		showDialog(0);
	}

	@Override
	public final void onTaskFinish(ApiTask d1, PushPayload d2, ServerResponse d3) {
		super.onTaskFinish(d1, d2, d3);
		hideProgressDialog();
		if (null != d3 && null != d3.getTag()) {
			if (d3.getTag() instanceof AlarmAction) {
				AlarmAction action = (AlarmAction) d3.getTag();
				switch (action.action) {
				case 1:
					try {
						ApiResult r = ApiResult.parse(d3);
						// Success saves the alarm locally before finishing. The later
						// setResult(RESULT_OK) replaces 101, so the caller sees RESULT_OK. Parse
						// errors are only logged and the screen stays.
						if (r.code == 1) {
							action.item.save(this);
							setResult(101);
							this.setResult(RESULT_OK);
							this.finish();
						} else {
							AlertUtils.showError(this, r);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				}

			} else {
				// Any other tag, or no response at all, ends the screen with result 99.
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

	private View.OnClickListener clickListener = new HeaderClickListener(this);

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Back with changes sends the update tagged with an AlarmAction, so onTaskFinish can
		// recognise it. When offline, the changes are not sent and back proceeds as usual.
		if (keyCode == KeyEvent.KEYCODE_BACK && changed) {
			if (!NetworkUtil.isNetworkAvailable()) {
				Toast.makeText(this, R.string.base_no_connection,
						Toast.LENGTH_SHORT).show();
				return super.onKeyUp(keyCode, event);
			}
			ApiRequest api = RequestFactory.getInstance().updateAlarm(item, this);
			api.setTag(new AlarmAction(item));
			api.execute(new TaskParams[0]);
		}
		return super.onKeyUp(keyCode, event);
	}

}
