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
import com.solvezo.a.ApiTask;
import com.solvezo.a.PushPayload;
import com.solvezo.alarm.AlarmProvider;
import com.solvezo.b.AlertListAdapter;
import com.solvezo.d.AlarmItem;
import com.solvezo.d.AlertItem;
import com.solvezo.g.ServerResponse;
import com.solvezo.j.ApiResult;
import com.solvezo.ui.base.HeaderBarActivity;
import com.solvezo.util.AlertUtils;

import java.util.ArrayList;

/**
 * Lists the alarms that the passed alert item can still be added to. Tapping one opens
 * EditAlertActivity for that alarm.
 */
public class AddToAlertActivity extends HeaderBarActivity implements
		AdapterView.OnItemClickListener {
	private Button addButton;
	private ArrayList alertItems;
	private ListView listView;
	private TextView titleView;
	AlertListAdapter adapter;
	AlertItem item = null;
	private Cursor cursor;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK refreshes. The list is rebuilt for the same item, since an alarm that was
		// edited and saved may no longer accept it.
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
		this.cursor=AlarmProvider.getAlarmsCursor(getContentResolver());
		Bundle bundle=this.getIntent().getExtras();
		if(bundle!=null){
			item=(AlertItem) bundle.getSerializable("item");
		}
		alertItems=AlertUtils.getAddableAlarms(AddToAlertActivity.this, item);
		// A null or empty list means every alarm already holds the item, so a dialog says so
		// instead of filling the list.
		if(alertItems!=null && alertItems.size()>0){
			titleView=(TextView) this.findViewById(R.id.titlebar_text_title);
			titleView.setText(item.getName());
			addButton=(Button)this.findViewById(R.id.alert_setting_content_addarea_btn_submit);
			addButton.setOnClickListener(new DrawerOpenListener(this));
			adapter=new AlertListAdapter(this);
			adapter.setItems(alertItems);
			listView.setAdapter(adapter);
		}else{
			String str=getString(R.string.mytraffic_addmine);
			TrendReceiver hl=new TrendReceiver(this);
			AlertDialog.Builder builder=new AlertDialog.Builder(this);
			builder.setTitle(str);
			builder.setMessage("要添加的项目已经在提醒中，不用添加！");
			builder.setPositiveButton(getString(R.string.base_str_ok),hl);
			builder.setNegativeButton(getString(R.string.base_str_cancel), null);
			builder.show();
		}
		initHeaderBar();
		setHeaderTitle(R.string.mytraffic_addmine);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if(alertItems!=null && alertItems.size()>0){
			// position indexes alertItems directly. The alarm id goes out under "channelId", the
			// key EditAlertActivity reads.
			AlarmItem item=(AlarmItem) alertItems.get(position);
			Intent intent=new Intent(this, EditAlertActivity.class);
			intent.putExtra("channelId", item.getAlarm().id);
			this.startActivityForResult(intent, 0);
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
		// A null response only hides the progress dialog. A response that fails to parse or lacks
		// code 1 shows an error and keeps the screen open.
		if (d3 != null) {
			ApiResult r = ApiResult.parse(d3);
			if (r != null && r.code == 1) {
				Toast.makeText(this, getString(R.string.alert_add_to_alert_success), Toast.LENGTH_SHORT).show();
				this.finish();
			} else {
				AlertUtils.showError(this, r);
			}
		}
	}
}
