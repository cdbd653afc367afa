package com.solvezo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.solvezo.R;
import com.solvezo.b.HistoryAdapter;
import com.solvezo.d.AlertItem;
import com.solvezo.d.ListFilter;
import com.solvezo.d.TrafficHistory;
import com.solvezo.ui.base.HeaderBarActivity;

/**
 * Shows the locally stored traffic history without any network request.
 */
public class MyHistoryActivity extends HeaderBarActivity implements AdapterView.OnItemClickListener {
	
	private View listContainer;
	private ListView listView;
	private HistoryAdapter historyAdapter;
	private TrafficHistory trafficHistory;
	private View emptyView;
	private TextView emptyText;

	/**
	 * Runs for any request and result code. The list is rebuilt because opening an entry adds it
	 * to the history again.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		historyAdapter.clearItems();
		historyAdapter.getItemList().addItems(trafficHistory.getItems());
		historyAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myhistory);
		
		historyAdapter = new HistoryAdapter(this);
		historyAdapter.setItemList(new ListFilter());
		
		trafficHistory = TrafficHistory.getInstance(this);
		historyAdapter.getItemList().addItems(trafficHistory.getItems());
		
		listContainer = findViewById(R.id.history_container);
		listView = (ListView) findViewById(R.id.list);
		listView.setAdapter(historyAdapter);
		listView.setOnItemClickListener(this);
		
		emptyView = findViewById(R.id.empty_view);
		emptyText = (TextView) findViewById(R.id.empty_text);
		
		setupHeaderBar();
		setHeaderTitle(R.string.my_history);
		
		// Hidden first and shown only when there is at least one history item.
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
		AlertItem item = (AlertItem) historyAdapter.getItem(position);
		
		Intent intent = new Intent(this, LukuangDetailActivity.class);
		intent.putExtra("trafficItem", item);
		startActivityForResult(intent, 0);
		
		// The history changes here, and the list picks this up in onActivityResult.
		TrafficHistory.getInstance(this).add(item);
	}

}
