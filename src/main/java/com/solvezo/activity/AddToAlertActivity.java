/*
 * Lists the alarms that a passed GeoItem can still be added to, and lets the user open one of them
 * in EditAlertActivity. When that screen returns RESULT_OK, the list is rebuilt. If no alarm can
 * take the item, a dialog replaces the list, and its OK button goes to AddToAlertCloseListener.
 * While a task runs, a progress dialog is shown; a reply with status value 1 finishes the screen
 * with a toast. The alarm cursor opened in onCreate is kept open until onDestroy closes it.
 */
package com.solvezo.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.solvezo.R;
import com.solvezo.task.Task;
import com.solvezo.task.TaskResult;
import com.solvezo.alarm.AlarmScheduler;
import com.solvezo.adapter.AlarmAdapter;
import com.solvezo.model.Channel;
import com.solvezo.model.GeoItem;
import com.solvezo.http.HttpResponse;
import com.solvezo.function.CommonResponse;
import com.solvezo.ui.base.HeaderBarActivity;
import com.solvezo.util.AlertUtils;

import java.util.ArrayList;

public class AddToAlertActivity extends HeaderBarActivity implements
		AdapterView.OnItemClickListener {
	private Button addButton;
	ArrayList alertItems;
	private ListView listView;
	private TextView titleView;
	AlarmAdapter adapter;
	GeoItem item = null;
	private Cursor cursor;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK rebuilds the list; any other result code keeps the current items. The
		// addable list is recomputed through AlertUtils so that a change made on the edit screen
		// shows here.
		switch (resultCode) {
		case RESULT_OK: {
			alertItems=AlertUtils.getAddableAlarms(AddToAlertActivity.this, item);
			adapter.setItems(alertItems);
			listView.setAdapter(adapter);
			adapter.notifyDataSetChanged();
			break;
		}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alert_add_to_index);
		listView=(ListView) this.findViewById(R.id.alert_setting_content_alertlist);
		listView.setOnItemClickListener(this);
		// This class reads the cursor nowhere else; it is held only so onDestroy can close it.
		this.cursor=AlarmScheduler.queryAlarms(getContentResolver());
		Bundle bundle=this.getIntent().getExtras();
		if(bundle!=null){
			item=(GeoItem) bundle.getSerializable("item");
		}
		// A non-empty result chooses the list branch; a null or empty result shows the dialog
		// instead. So the title, add button and adapter are set up only in the first case.
		alertItems=AlertUtils.getAddableAlarms(AddToAlertActivity.this, item);
		if(alertItems!=null && alertItems.size()>0){
			titleView=(TextView) this.findViewById(R.id.titlebar_text_title);
			titleView.setText(item.getName());
			addButton=(Button)this.findViewById(R.id.alert_setting_content_addarea_btn_submit);
			addButton.setOnClickListener(new AddToAlertAddListener(this));
			adapter=new AlarmAdapter(this);
			adapter.setItems(alertItems);
			listView.setAdapter(adapter);
		}else{
			String title=getString(R.string.mytraffic_addmine);
			AddToAlertCloseListener closeListener=new AddToAlertCloseListener(this);
			AlertDialog.Builder builder=new AlertDialog.Builder(this);
			builder.setTitle(title);
			builder.setMessage("要添加的项目已经在提醒中，不用添加！");
			builder.setPositiveButton(getString(R.string.base_str_ok),closeListener);
			builder.setNegativeButton(getString(R.string.base_str_cancel), null);
			builder.show();
		}
		// Header setup runs after either branch, so the back label is set even while the dialog is
		// showing.
		initHeaderViews();
		setBackTextResId(R.string.mytraffic_addmine);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes alertItems directly, which lines up with the rows because the adapter
		// was given the same list. The alarm id goes out as channelId, which EditAlertActivity
		// reads with getInt. Request code 0 is not checked on return.
		if(alertItems!=null && alertItems.size()>0){
			Channel item=(Channel) alertItems.get(position);
			Intent intent=new Intent(this, EditAlertActivity.class);
			intent.putExtra("channelId", item.getAlarm().id);
			this.startActivityForResult(intent, 0);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		cursor.close();
	}

	@Override
	public final void onTaskStart(Task task) {
		super.onTaskStart(task);
		// Shows dialog 0 for the running task; onTaskFinished removes it with dismissProgress.
		showDialog(0);
	}

	@Override
	public final void onTaskFinished(Task task, TaskResult result, HttpResponse response) {
		super.onTaskFinished(task, result, response);
		dismissProgress();
		// A null response leaves the screen open with no message. A reply whose status value is 1
		// counts as success; anything else, including a null reply, goes to AlertUtils.showError.
		if (response != null) {
			CommonResponse reply = CommonResponse.parseStatus(response);
			if (reply != null && reply.statusValue == 1) {
				Toast.makeText(this, getString(R.string.alert_add_to_alert_success), Toast.LENGTH_SHORT).show();
				this.finish();
			} else {
				AlertUtils.showError(this, reply);
			}
		}
	}
}
