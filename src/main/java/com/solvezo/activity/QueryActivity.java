/*
 * Lists GeoItem results fetched for the current position under three tabs. In query mode a tapped
 * item starts a geo-id task and opens the SharePanel overlay. In add mode, chosen through
 * EXTRA_ACTIVITY_TYPE, a tap instead asks to add the item to the channel built from the
 * EXTRA_CHANNEL alarm. Nearby lookups go through requestNearbyQuery, and onTaskStart and
 * onTaskFinished toggle the loading view, store results and remember the queried position. A
 * receiver for ACTION_QUERY_DATA_CHANGE is registered only while the activity is resumed.
 */
package com.solvezo.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solvezo.LKApplication;
import com.solvezo.R;
import com.solvezo.adapter.SimpleItemAdapter;
import com.solvezo.alarm.Alarm;
import com.solvezo.common.AppConfig;
import com.solvezo.common.NetworkUtil;
import com.solvezo.function.CommonResponse;
import com.solvezo.http.HttpResponse;
import com.solvezo.location.GeoUtils;
import com.solvezo.location.Latlng;
import com.solvezo.location.LocationFix;
import com.solvezo.location.LocationTracker;
import com.solvezo.lkRadio.TrafficRadioApi;
import com.solvezo.model.Channel;
import com.solvezo.model.City;
import com.solvezo.model.CityManager;
import com.solvezo.model.GeoItem;
import com.solvezo.model.GroupedList;
import com.solvezo.task.Task;
import com.solvezo.task.TaskListener;
import com.solvezo.task.TaskResult;
import com.solvezo.ui.RulerView;
import com.solvezo.ui.TabSwitcher;
import com.solvezo.ui.base.HeaderBarActivity;
import com.solvezo.ui.module.SharePanel;
import com.solvezo.util.MessageUtil;

import java.util.ArrayList;

public class QueryActivity extends HeaderBarActivity implements AdapterView.OnItemClickListener {
	/**
	 * Mode values read from EXTRA_ACTIVITY_TYPE; onItemClick treats any value other than
	 * TYPE_QUERY as add mode.
	 */
	public static int TYPE_QUERY = 0;
	public static int TYPE_ADD = 1;

	public static String ACTION_QUERY_DATA_CHANGE = "queryDataChange";

	public static String EXTRA_ACTIVITY_TYPE = "activityType";

	public static String EXTRA_CHANNEL = "channel";

	private int mode = TYPE_QUERY;
	Channel channel = null;
	GeoItem selectedItem = null;
	City currentCity;
	/**
	 * lastLocation is the position of the last finished query and currentLocation the one the
	 * latest request used; onTaskFinished copies the second into the first.
	 */
	LocationFix lastLocation = null;
	LocationFix currentLocation = null;
	SharePanel overlay = null;
	Button firstTab;
	Button secondTab;

	Button thirdTab;

	View emptyView;
	TextView titleText;

	// inner views;
	EditText searchInput;
	Button searchButton;
	RelativeLayout searchLayout;

	FrameLayout rulerLayout;
	TextView rulerValue;
	RulerView ruler;
	ListView resultList;
	LinearLayout loadingLayout;
	TextView errorText;

	ArrayList results;

	SimpleItemAdapter resultAdapter;

	/**
	 * Filled in onCreate: tabButtons[i] pairs with tabLayouts[i], and all three layouts are the
	 * same nearlist view.
	 */
	Button[] tabButtons = new Button[3];

	View[] tabLayouts = new View[3];

	Handler handler = new Handler();

	QueryHideRunnable rulerHider = new QueryHideRunnable(this);

	private QueryCityReceiver receiver = null;

	TabSwitcher tabSwitcher;
	private View.OnClickListener closeListener = new QueryCloseListener(this);

	private ProgressBar progressBar;

	// Starts a nearby query unless the position is within 500 m of the last queried one
	static void requestNearbyQuery(QueryActivity activity) {
		activity.currentLocation = LocationTracker.getTracker(activity.getApplicationContext()).getLastKnownFix();
		if (activity.currentLocation != null) {
			// Worked case: with the previous query 300 m away nothing happens. At 600 m, or at
			// exactly 500 m since the test is "not less than", a task starts unless one is still
			// RUNNING. With no earlier query the position always counts as moved.
			if (activity.lastLocation == null || !(GeoUtils.distance(activity.currentLocation.toLatLng(), activity.lastLocation.toLatLng()) < 500.0)) {
				Latlng latlng = activity.currentLocation.toLatLng();
				if (activity.currentTask == null || activity.currentTask.getStatus() != AsyncTask.Status.RUNNING) {
					// The range comes from the stored settings, and the activity itself is passed
					// to the task. Item taps pass taskCallback instead.
					activity.currentTask = TrafficRadioApi.getInstance().createNearbyTask(latlng, AppConfig.getSettings().queryRange, activity);
					activity.currentTask.execute();
				}
			}
		} else {
			MessageUtil.showMessage(activity, "还没有获取位置，请稍后再试...");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_query);
		// Defaults to TYPE_QUERY when the extra is absent; channel stays null without an
		// EXTRA_CHANNEL alarm.
		mode = getIntent().getIntExtra(EXTRA_ACTIVITY_TYPE, TYPE_QUERY);
		Alarm alarm = getIntent().getParcelableExtra(EXTRA_CHANNEL);
		channel = alarm == null ? null : new Channel(alarm);

		initHeaderViews();
		setBackTextResId(R.string.back);
		setBackListener(closeListener);
		LKApplication.logEvent(46);
		setRightVisibility(View.GONE);
		firstTab = (Button) findViewById(R.id.first_tab);
		secondTab = (Button) findViewById(R.id.second_tab);
		thirdTab = (Button) findViewById(R.id.third_tab);
		firstTab.setSelected(true);

		firstTab.setOnClickListener(new QueryFirstTabListener(this));
		secondTab.setOnClickListener(new QuerySecondTabListener(this));
		thirdTab.setOnClickListener(new QueryThirdTabListener(this));

		currentCity = CityManager.getInstance().getCurrentCity();

		emptyView = findViewById(R.id.empty_view);
		titleText = (TextView) findViewById(R.id.list_title);
		titleText.setText(R.string.nearby_empty);

		searchInput = (EditText) findViewById(R.id.search_input);
		searchButton = (Button) findViewById(R.id.search_button);
		searchLayout = (RelativeLayout) findViewById(R.id.layout_search);

		rulerLayout = (FrameLayout) findViewById(R.id.ruler_layout);
		rulerValue = (TextView) findViewById(R.id.ruler_value);
		ruler = (RulerView) findViewById(R.id.ruler);

		resultAdapter = new SimpleItemAdapter(this);

		GroupedList itemsModel = new GroupedList();
		resultAdapter.setModel(itemsModel);
		errorText = (TextView) findViewById(R.id.list_empty);
		loadingLayout = (LinearLayout) findViewById(R.id.loading_layout);
		progressBar = (ProgressBar) findViewById(R.id.progressbar);

		progressBar.setIndeterminateDrawable(this.getResources().getDrawable(R.drawable.progress));

		overlay = new SharePanel(QueryActivity.this, findViewById(R.id.query_overlay));

		searchInput.setOnClickListener(new QuerySearchOpenListener(this));
		searchButton.setOnClickListener(new QuerySearchClearListener(this));
		searchInput.addTextChangedListener(new QueryTextWatcher(this));
		resultList = (ListView) findViewById(R.id.item_list);

		resultList.setAdapter(resultAdapter);
		resultList.setOnItemClickListener(this);

		tabButtons[0] = firstTab;
		tabButtons[1] = secondTab;
		tabButtons[2] = thirdTab;

		RelativeLayout nearListLayout = (RelativeLayout) findViewById(R.id.nearlist_layout);
		tabLayouts[0] = nearListLayout;
		tabLayouts[1] = nearListLayout;
		tabLayouts[2] = nearListLayout;

		// A single listener object serves every tab and is handed to TabSwitcher along with the
		// buttons and layouts.
		QueryTabClickListener tabListener = new QueryTabClickListener(this);
		View.OnClickListener[] listeners = { tabListener, tabListener, tabListener, tabListener };

		LinearLayout groupView = (LinearLayout) findViewById(R.id.title_id);
		groupView.setPadding(0, 0, 0, 0);
		tabSwitcher = new TabSwitcher(tabButtons, groupView, tabLayouts, listeners);

		ruler.setSelectListener(new QuerySideBarTouchListener(this));

		// Clicking the switcher's selected tab runs its listener once, so the first load takes the
		// same path as a user tap.
		tabButtons[tabSwitcher.getSelectedIndex()].performClick();

	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Without a network, a tap only shows the error toast.
		if (NetworkUtil.isNetworkAvailable()) {
			// When the search button is visible, the soft keyboard is hidden before the tap is
			// handled.
			if (searchButton.getVisibility() == View.VISIBLE) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
			}

			selectedItem = (GeoItem) resultAdapter.getItem(position);

			LKApplication.logEvent(26);

			if (mode == TYPE_QUERY) {
				// The task reports to taskCallback rather than to this activity and is tagged with
				// the item's geo id.
				currentTask = TrafficRadioApi.getInstance().createCommonGeoIdsTask(selectedItem.getGeoId(), taskCallback);
				currentTask.setTag(selectedItem.getGeoId());
				currentTask.execute();

				overlay.showItem(selectedItem);
			} else {
				// An item the channel already contains is refused. Otherwise adding waits for the
				// dialog, where QueryConfirmListener handles the positive button.
				if (channel != null && channel.containsRoad(selectedItem)) {
					MessageUtil.showMessage(this, "已存在,请不要重复添加!");
				} else {
					AlertDialog.Builder alert = new AlertDialog.Builder(this);
					alert.setTitle(getString(R.string.add_channel));
					alert.setMessage(new StringBuilder().append(getString(R.string.are_you_sure_add)).append(" ").append(selectedItem.getName()).append(" 添加到").append(channel.getName())
							.append("?").toString());
					alert.setNegativeButton(getString(R.string.ignore), null);
					alert.setPositiveButton(getString(R.string.add), new QueryConfirmListener(this));
					alert.show();

				}

			}
		} else {
			Toast.makeText(this, "网络错误，无法获取信息...", Toast.LENGTH_LONG).show();
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first closes a visible overlay and consumes the key. Only with the overlay hidden
		// does it go on to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK && overlay.getVisibility() == View.VISIBLE) {
			overlay.setVisibility(View.GONE);
			return true;
		} else {
			return (super.onKeyDown(keyCode, event));
		}
	}

	private TaskListener taskCallback = new QueryTaskCallback(this);

	@Override
	public final void onTaskStart(Task task) {
		super.onTaskStart(task);
		loadingLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onTaskFinished(Task task, TaskResult result, HttpResponse response) {
		super.onTaskFinished(task, result, response);
		loadingLayout.setVisibility(View.INVISIBLE);

		// On failure, results keeps its previous value and the error text is shown.
		if (result == TaskResult.OK) {
			results = CommonResponse.getGeoItems(response);
		} else {
			errorText.setVisibility(View.VISIBLE);
			errorText.setText(R.string.query_failed);
		}

		// With the third tab selected, clicking it again lets its listener redraw from the new
		// results.
		if (tabSwitcher.getSelectedIndex() == 2) {
			tabButtons[tabSwitcher.getSelectedIndex()].performClick();

		}

		// Set after every finished task, failed or not, so a later request within 500 m of this
		// point is skipped by requestNearbyQuery.
		lastLocation = currentLocation;

	}

	@Override
	protected void onPause() {
		super.onPause();

		// Unregistering on pause and clearing the field makes onResume build a new receiver, so
		// registration spans only resumed periods.
		if (receiver != null) {
			unregisterReceiver(receiver);
			receiver = null;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (receiver == null) {
			receiver = new QueryCityReceiver(this);
		}

		IntentFilter filter = new IntentFilter(ACTION_QUERY_DATA_CHANGE);
		registerReceiver(receiver, filter);
	}

}
