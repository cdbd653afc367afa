/*
 * Fetches the user's followed traffic statuses from the server each time the screen is created,
 * and lists them. onTaskStart and onTaskFinished swap the progress and list views. A successful
 * reply is parsed into TrendGeoStatus items and added to the adapter's GroupedList model, which
 * onCreate sets before the task starts. Tapping an item opens its detail screen and records its
 * location in the traffic history.
 */
package com.solvezo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.solvezo.R;
import com.solvezo.task.Task;
import com.solvezo.task.TaskResult;
import com.solvezo.task.ParamMap;
import com.solvezo.adapter.AttentionAdapter;
import com.solvezo.model.GroupedList;
import com.solvezo.model.TrafficHistory;
import com.solvezo.model.TrendGeoStatus;
import com.solvezo.http.HttpResponse;
import com.solvezo.lkRadio.TrafficRadioApi;
import com.solvezo.function.CommonResponse;
import com.solvezo.ui.base.HeaderBarActivity;
import com.solvezo.util.AlertUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class MyFollowActivity extends HeaderBarActivity implements AdapterView.OnItemClickListener {

	private View progressView;
	private View contentView;
	private View emptyView;
	
	private ListView listView;
	private TextView emptyText;
	
	private AttentionAdapter attentionAdapter;
	
	private ArrayList attentionList;
	
	/**
	 * The count is read from the adapter, so this must run after items are added; the empty text
	 * is set each time the view is shown.
	 */
	private void updateEmptyView(){
		if(attentionAdapter.getCount()<=0){
			emptyView.setVisibility(View.VISIBLE);
			emptyText.setText(R.string.my_follow_empty);
		}else{
			emptyView.setVisibility(View.GONE);
		}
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
		
		// reload is called before the status is checked, so it runs on success and failure alike.
		attentionAdapter.reload();
		CommonResponse result = CommonResponse.parseStatus(response);
		// Only a status of 1 counts as success; a null result also takes the error branch, which
		// still updates the empty view.
		if(result!=null && result.statusValue==1){
			attentionList = new ArrayList();
			try {
				JSONArray attentionArray = result.getResultJson().getJSONArray("Attention");
				// An empty array yields an empty list, which is still added so that
				// updateEmptyView shows the empty message. A JSONException skips both the add and
				// the empty-view update.
				if(attentionArray!=null && attentionArray.length()>0){
					
					for(int i=0; i<attentionArray.length(); ++i){
						TrendGeoStatus status = new TrendGeoStatus();
						status.parseJson(attentionArray.getJSONObject(i));
						attentionList.add(status);
					}
				}
				attentionAdapter.getModel().addItems(attentionList);
				attentionAdapter.notifyDataSetChanged();
				
				updateEmptyView();
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}else{
			AlertUtils.showError(this, result);
			updateEmptyView();
		}
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_base);
		
		attentionAdapter = new AttentionAdapter(this);
		// The GroupedList must be set before getItemList is used in onTaskFinished.
		attentionAdapter.setModel(new GroupedList());
		
		listView = (ListView) findViewById(R.id.list);
		listView.setAdapter(attentionAdapter);
		listView.setOnItemClickListener(this);
		
		progressView = findViewById(R.id.progress_container);
		contentView = findViewById(R.id.list_container);
		
		emptyView = findViewById(R.id.empty_view);
		emptyText = (TextView) findViewById(R.id.empty_text);
		
		initHeaderViews();
		setBackTextResId(R.string.my_follow);
		
		currentTask = TrafficRadioApi.getInstance().createFollowListTask(this);
		currentTask.execute(new ParamMap[0]);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		TrendGeoStatus status = (TrendGeoStatus) attentionAdapter.getItem(position);
		
		Intent intent = new Intent(this, LukuangDetailActivity.class);
		intent.putExtra("trafficStatus", status);
		startActivityForResult(intent, 0);
		
		// The detail screen is started first, and the location is then added to the shared
		// TrafficHistory, which MyHistoryActivity lists.
		TrafficHistory.getInstance(this).add(status.geoItem);
	}

}
