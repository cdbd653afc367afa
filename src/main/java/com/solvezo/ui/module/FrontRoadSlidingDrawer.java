/*
 * Shows traffic trends from the app-wide store as a list inside a sliding drawer, with a panel for
 * the selected trend and, under HomeActivity, a header state. The constructor registers this view
 * as a store listener and as a broadcast receiver; release() undoes both and cancels a running
 * refresh. setup() creates the adapter, list and panel, so it must run before any store callback
 * reaches onDataLoaded, onTrendsUpdated, onRefreshFailed or onTrendAvailable. Store callbacks
 * re-sync the adapter's selection, the list scroll, the panel and the empty text.
 */
package com.solvezo.ui.module;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import com.solvezo.HomeActivity;
import com.solvezo.LKApplication;
import com.solvezo.LocalStore;
import com.solvezo.R;
import com.solvezo.TrendCallback;
import com.solvezo.a.ApiTask;
import com.solvezo.a.PushPayload;
import com.solvezo.a.TaskListener;
import com.solvezo.activity.LukuangDetailActivity;
import com.solvezo.b.TrendAdapter;
import com.solvezo.d.TrendBase;
import com.solvezo.g.ServerResponse;
import com.solvezo.ui.base.TrendRadioListView;
import com.solvezo.ui.base.TrendViewListener;
import com.solvezo.util.Log;

public class FrontRoadSlidingDrawer extends SlidingDrawer implements
		AdapterView.OnItemClickListener, TaskListener, TrendCallback, TrendViewListener,
		TrendView {

	private static String TAG = FrontRoadSlidingDrawer.class.getSimpleName();

	public static int STATE_HIDDEN = 0;
	public static int STATE_LOADING = 1;
	public static int STATE_EXPANDED = 2;
	
	
	private final Activity activity;

	ImageView indicatorImage;

	private ApiTask refreshTask = null;
	private TrendRadioListView trendListView = null;
	TrendAdapter trendAdapter = null;

	LocalStore trendData = null;
	private TrendPanel panel = null;
	private TextView emptyText;
	
	private boolean pendingRefresh = false;
	/**
	 * Offset between a list row and a store index; refreshList and onItemClick both use it, so one
	 * change shifts both mappings.
	 */
	private final int initialIndex = 0;

	DrawerListener listener;
	
	private BroadcastReceiver trendReceiver = new TrendReceiver(this) ;

	public FrontRoadSlidingDrawer(Context context, AttributeSet attrs) {
		super(context, attrs);

		// The inflating context must be an Activity, or this cast throws ClassCastException.
		activity = (Activity) context;

		trendData = LKApplication.trendStore;
		trendData.addListener(this) ;
		
		// Registered here and unregistered, with the store listener, in release(). release() must
		// run exactly once, because unregistering twice throws IllegalArgumentException.
		activity.registerReceiver(trendReceiver, new IntentFilter("com.activity.newtrends"));
		
		Log.info("System.out", "FrontRoadSlidingDrawer--->onCreate");
	}

	/**
	 * Index -1 means nothing is selected, and the list is positioned at row 0. Otherwise, with
	 * index 3 and a list 800 pixels high, row 3 is placed 200 pixels (a quarter of the height)
	 * below the top. The scroll happens only when the store has trends.
	 */
	private void refreshList() {
		int index = trendData.getSelectedIndex();

		int position = index + initialIndex;
		if (index == -1) {
			position = initialIndex;
		}

		trendAdapter.setSelectedIndex(index);
		trendAdapter.notifyDataSetChanged();
		if(trendData.hasTrends()){
			trendListView.setSelectionFromTop(position, trendListView.getHeight()/4);
		}
	}

	@Override
	public final void onDataLoaded() {
		// A gone panel together with trends marks the first successful load, which is when the
		// list view is refreshed.
		if (panel.getVisibility() == View.GONE && trendData.hasTrends()) { // first load success
			trendListView.refresh();
		}
		refreshList();

		TrendBase trend = trendData.getSelectedTrend();

		panel.showTrend(trend);
		// The header gets state 4 when trends exist and 5 when none do.
		if(activity instanceof HomeActivity){
			if(this.trendData.hasTrends()){
				
				((HomeActivity)activity).getHeader().setState(4);
			} else {
				((HomeActivity)activity).getHeader().setState(5);
			}
		}
		
		emptyText.setVisibility(trendData.hasTrends() ? View.GONE : View.VISIBLE);
	}

	@Override
	public final void onTrendsUpdated() {
		trendListView.refresh();
		refreshList();
	}
	
	/**
	 * The task is cancelled only while RUNNING; a pending or finished task is left as it is.
	 */
	public final void release(){
		if (refreshTask != null
				&& refreshTask.getStatus() == AsyncTask.Status.RUNNING){
			refreshTask.cancel(true);
		}
		
		activity.unregisterReceiver(trendReceiver);
		trendData.removeListener(this);
	}

	public final void setup() {
		trendAdapter = new TrendAdapter(activity);

		trendListView = (TrendRadioListView) activity.findViewById(R.id.trend_radio_listview);
		trendListView.setAdapter(trendAdapter);
		trendListView.setSelected(true);  
		
		trendListView.setTrendViewListener(this) ;
		
		trendListView.setOnItemClickListener(this);

		panel = new TrendPanel(activity, activity.findViewById(R.id.main_panel_layout));
		panel.setCallback(this);
		
		emptyText = (TextView) findViewById(R.id.trend_empty_text);
		indicatorImage = (ImageView) findViewById(R.id.indicator);
		
		// The open, scroll and close listeners are each given this drawer.
		setOnDrawerOpenListener(new DrawerOpenListener(this));
		setOnDrawerScrollListener(new DrawerScrollListener(this));
		setOnDrawerCloseListener(new DrawerCloseListener(this));

		trendAdapter.setTrends(trendData.getTrends());
		// The empty text shows while the store holds no trends; each data load sets it again.
		if(trendData.getTrends().size() > 0){
			emptyText.setVisibility(View.GONE);
		} else {
			emptyText.setVisibility(View.VISIBLE);
		}
		
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// With initialIndex 0, row 2 maps to store index 2; a null trend from the store opens
		// nothing.
		int index = position - initialIndex;
		TrendBase trend = trendData.getTrend(index);
		if (trend != null) {
			Intent intent = new Intent(activity, LukuangDetailActivity.class);
			intent.putExtra("trendBase", trend);
			// Detail type 1 here, while the push notification sends 2 to HomeActivity.
			intent.putExtra("detailtype", 1);
			activity.startActivity(intent);
			LKApplication.onEvent(7, "item");
		}
	}
	

	@Override
	public final void onRefreshFailed() {
		panel.setAvailable(false);
		
		// A failed refresh disables the panel and sets header state 6, leaving the list and the
		// empty text unchanged.
		if(this.activity instanceof HomeActivity){
			((HomeActivity)activity).getHeader().setState(6);
		}
		
	}

	@Override
	public final String getTag() {
		return TAG;
	}

	@Override
	public final void onTrendStart(ApiTask task) {
	}

	@Override
	public final void onPushMessage(ApiTask task, PushPayload pushPayload,
			ServerResponse serverResponse) {
	}

	@Override
	public final void onSessionReset() {
	}

	public final void setListener(DrawerListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onTrendAvailable() {
		// The panel becomes available only when trends exist and one is selected (index 0 or
		// more).
		if (trendData.hasTrends()) {
			if (trendData.getSelectedIndex() >= 0) {
				panel.setAvailable(true);
			}
		}
	}
	
	
}
