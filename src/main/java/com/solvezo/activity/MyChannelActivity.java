/*
 * Lists the user's channels, each built from a locally stored alarm row, and keeps them in step
 * with the server. reloadAlarms rebuilds channelItems from the alarm cursor and hands it to the
 * adapter. It runs on create, on resume, on a matching activity result and after each accepted
 * server change. When no rows exist at creation, a channel-list task is started. Its untagged
 * response is stored row by row before the list is reloaded, while tagged ChannelEntry responses
 * apply one channel's change locally, chosen by their index.
 */
package com.solvezo.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.solvezo.LKApplication;
import com.solvezo.R;
import com.solvezo.task.Task;
import com.solvezo.task.TaskResult;
import com.solvezo.task.ParamMap;
import com.solvezo.alarm.Alarm;
import com.solvezo.alarm.AlarmScheduler;
import com.solvezo.adapter.AlarmAdapter;
import com.solvezo.model.ChannelEntry;
import com.solvezo.model.Channel;
import com.solvezo.http.HttpResponse;
import com.solvezo.lkRadio.TrafficRadioApi;
import com.solvezo.function.CommonResponse;
import com.solvezo.ui.base.HeaderBarActivity;

import java.util.ArrayList;

import org.json.JSONException;

public class MyChannelActivity extends HeaderBarActivity implements AdapterView.OnItemClickListener{
	
	private ArrayList channelItems;
	private AlarmAdapter channelAdapter;
	private Cursor alarmCursor;
	
	private View progressView;
	private View contentView;
	View emptyView;
	private TextView emptyText;
	ListView listView;
	
	/**
	 * Refills the same channelItems list with one Channel per alarm row, in cursor order, then
	 * closes the cursor. An empty cursor leaves the list empty, since moveToFirst then lands after
	 * the last row. channelAdapter must already exist, so onCreate creates it before the first
	 * call.
	 */
	private void reloadAlarms(){
		alarmCursor = AlarmScheduler.queryAlarms(getContentResolver());
		if(channelItems==null){
			channelItems = new ArrayList();
		}
		channelItems.clear();
			
		alarmCursor.moveToFirst();
		while(!alarmCursor.isAfterLast()){
			Alarm alarm = new Alarm(alarmCursor);
			channelItems.add(new Channel(alarm));
			alarmCursor.moveToNext();
		}
		alarmCursor.close();
		
		channelAdapter.setItems(channelItems);
		channelAdapter.notifyDataSetChanged();
	}
	
	@Override
	public final void onTaskStart(Task task){
		super.onTaskStart(task);
		contentView.setVisibility(View.INVISIBLE);
		progressView.setVisibility(View.VISIBLE);
	}
	
	@Override
	public final void onTaskFinished(Task task, TaskResult payload, HttpResponse response){
		super.onTaskFinished(task, payload, response);
		contentView.setVisibility(View.VISIBLE);
		progressView.setVisibility(View.INVISIBLE);

		// With no response only the visibility is restored, and the list keeps its current items.
		if(response == null){
			return;
		}
		
		if(response.getTag()==null){
			try {
				// The parsed list is saved and then cleared by reloadAlarms, so what is shown is
				// read back from the stored alarms rather than taken from the reply. An exception
				// while parsing or saving leaves later items unsaved and is only logged.
				channelItems = CommonResponse.getChannels(response);
				for(Channel item : (ArrayList<Channel>) channelItems){
					item.save(this);
				}
				reloadAlarms();
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			return;
		}else{
			// Tagged responses answer a ChannelEntry. In every case only a result code of 1
			// changes local data; any other code or an unparsable reply leaves it untouched.
			if(response.getTag() instanceof ChannelEntry){
				ChannelEntry action = (ChannelEntry) response.getTag();
				switch(action.index){
				case 0:
					// the server returns the id of the new channel
					CommonResponse result = CommonResponse.parseStatus(response);
					if(result==null || result.statusValue!=1){
						break;
					}
					try {
						// A reply without ChannelID throws JSONException, so the channel is
						// neither given an id nor saved.
						String channelId = result.getResultJson().getString("ChannelID");
						Channel item = action.channel;
						item.setChannelId(channelId);
						item.save(this);
						
						reloadAlarms();
					} catch (JSONException e) {
						e.printStackTrace();
					}
					
					break;
				case 1:
					result = CommonResponse.parseStatus(response);
					if(result==null || result.statusValue!=1){
						break;
					}
					action.channel.save(this);
					reloadAlarms();
					
					break;
				case 2:
					// remove the local alarm once the server has accepted the deletion
					result = CommonResponse.parseStatus(response);
					if(result==null || result.statusValue!=1){
						break;
					}
					// The local alarm row goes, and the next alert is recomputed without it.
					action.channel.detach(this);
					reloadAlarms();

					break;
				}
			}
		}
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the result code is checked: any of these three reloads the list, and every other
		// code changes nothing.
		switch(resultCode){
		case EditAlertActivity.RESULT_OK:
		case 101:
		case 102:
			reloadAlarms();
			break;
		}
	}
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mychannel);
		
		listView = (ListView) findViewById(R.id.list);
		listView.setOnItemClickListener(this);
		listView.setDivider(null);
		
		progressView = findViewById(R.id.progress_container);
		contentView = findViewById(R.id.list_container);
		emptyView = findViewById(R.id.empty_view);
		emptyText = (TextView) findViewById(R.id.empty_text);
		
		channelAdapter = new AlarmAdapter(this);
		reloadAlarms();
		listView.setAdapter(channelAdapter);
		
		initHeaderViews();
		setBackTextResId(R.string.my_channels);
		
		// nothing stored locally yet, so fetch the channels from the server
		if(channelItems==null || channelItems.size()<=0){
			currentTask = TrafficRadioApi.getInstance().createChannelListTask(this);
			currentTask.execute(new ParamMap[0]);
		}
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		Intent intent = new Intent(this, EditAlertActivity.class);
		// position indexes channelItems directly, relying on the adapter showing that list in the
		// same order, and the alarm id is passed under the channelId key.
		intent.putExtra("channelId", ((Channel)channelItems.get(position)).getAlarm().id);
		startActivityForResult(intent, 0);
		LKApplication.logEvent(30);
	}

	@Override
	protected void onResume() {
		// Reloading before super.onResume picks up rows changed while the screen was away; the
		// refresher is posted 100 ms later on the main thread.
		reloadAlarms();
		super.onResume();
		(new Handler()).postDelayed(new ResumeRefresher(this), 100);
		
	}
	
	
}
