/*
 * Lists the traffic history kept by the TrafficHistory singleton, without any network request.
 * Tapping an entry opens its detail screen and adds it to the history again. On return, the
 * adapter is rebuilt from the current history.
 */
package com.solvezo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.solvezo.R;
import com.solvezo.adapter.SimpleItemAdapter;
import com.solvezo.model.GeoItem;
import com.solvezo.model.GroupedList;
import com.solvezo.model.TrafficHistory;
import com.solvezo.ui.base.HeaderBarActivity;

public class MyHistoryActivity extends HeaderBarActivity implements AdapterView.OnItemClickListener {
	
	private View listContainer;
	private ListView listView;
	private SimpleItemAdapter historyAdapter;
	private TrafficHistory trafficHistory;
	private View emptyView;
	private TextView emptyText;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Runs for any request and result code. The empty view and list container are not
		// re-evaluated here, so their visibility stays as onCreate set it.
		historyAdapter.reload();
		historyAdapter.getModel().addItems(trafficHistory.getItems());
		historyAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myhistory);
		
		historyAdapter = new SimpleItemAdapter(this);
		historyAdapter.setModel(new GroupedList());
		
		trafficHistory = TrafficHistory.getInstance(this);
		historyAdapter.getModel().addItems(trafficHistory.getItems());
		
		listContainer = findViewById(R.id.history_container);
		listView = (ListView) findViewById(R.id.list);
		listView.setAdapter(historyAdapter);
		listView.setOnItemClickListener(this);
		
		emptyView = findViewById(R.id.empty_view);
		emptyText = (TextView) findViewById(R.id.empty_text);
		
		initHeaderViews();
		setBackTextResId(R.string.my_history);
		
		// The container starts hidden and only the non-empty branch shows it; with zero items the
		// empty view and its text appear instead.
		listContainer.setVisibility(View.GONE);
		if(historyAdapter.getCount()<=0){
			emptyView.setVisibility(View.VISIBLE);
			listContainer.setVisibility(View.GONE);
			emptyText.setText(R.string.my_history_empty);
		}else{
			emptyView.setVisibility(View.GONE);
			listContainer.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		GeoItem item = (GeoItem) historyAdapter.getItem(position);
		
		Intent intent = new Intent(this, LukuangDetailActivity.class);
		intent.putExtra("trafficItem", item);
		startActivityForResult(intent, 0);
		
		// The entry is added after the detail screen is started, and onActivityResult then
		// rebuilds the list from the updated history.
		TrafficHistory.getInstance(this).add(item);
	}

}
