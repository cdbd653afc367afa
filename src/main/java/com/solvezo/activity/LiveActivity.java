/*
 * Shows the live traffic trend list, keeps its selected row in step with the playing trend, and
 * hosts the report button and a topic tip. Callbacks from the shared trends manager and the player
 * arrive through the TrendListener methods. Those methods only post runnables to the activity's
 * handler, so list and selection changes run on the thread that created the activity. onCreate
 * registers this activity with LKApplication.trendsPlayManager, fills the adapter from its current
 * list and selects the player's current trend; onDestroy unregisters it. Touch handling for the
 * report button lives in LiveTouchListener, and lockPressButton disables it for a short time.
 */
package com.solvezo.activity;

import android.app.LauncherActivity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.solvezo.LKApplication;
import com.solvezo.R;
import com.solvezo.TrendPlayer;
import com.solvezo.VmsDrawer;
import com.solvezo.adapter.TrendAdapter;
import com.solvezo.function.CommonResponse;
import com.solvezo.http.HttpResponse;
import com.solvezo.location.LocationFix;
import com.solvezo.model.TrendBase;
import com.solvezo.model.TrendShare;
import com.solvezo.task.Task;
import com.solvezo.task.TaskResult;
import com.solvezo.ui.base.HeaderBarActivity;
import com.solvezo.ui.base.TrendRadioListView;
import com.solvezo.ui.module.VoiceMeter;

import java.util.ArrayList;

public class LiveActivity extends HeaderBarActivity implements View.OnClickListener, com.solvezo.TrendListener, com.solvezo.ui.base.TrendListener {
	TrendShare trend;
	LocationFix lastFix;
	Button pressButton;
	CountDownTimer countDownTimer;
	VoiceMeter voiceMeter;

	private TrendRadioListView trendListView = null;
	TrendAdapter trendAdapter = null;
	TextView emptyText = null;

	// Locks the report button and schedules a follow-up after 700 ms
	static void lockPressButton(LiveActivity activity) {
		// Dropping the touch listener stops presses from reaching LiveTouchListener until
		// PressButtonUnlockRunnable runs. The no-argument Handler binds to the calling thread's
		// looper, so this must be called on a looper thread such as the main thread.
		activity.pressButton.setOnTouchListener(null);
		activity.pressButton.setSelected(true);
		new Handler().postDelayed(new PressButtonUnlockRunnable(activity), 700L);
	}

	int shareEventId = 58;

	/**
	 * Created with the activity on the main thread. Every trend callback posts here, so UI work
	 * runs on that thread even if the manager calls from another one.
	 */
	private Handler handler = new Handler();

	float touchY = 0.0F;

	boolean slideCancelled = false;

	@Override
	public final void onTrendPlayStart(TrendBase trend) {
		// The codes 1, 3 and 4 passed to TrendActionRunnable tell start, error and end apart; the
		// runnable decides what each one does.
		TrendActionRunnable action = new TrendActionRunnable(this, trend, 1);
		handler.post(action);
	}

	@Override
	public final void onTaskFinished(Task task, TaskResult result, HttpResponse response) {
		// A null response is ignored. Only statusValue 1 shows the thank-you toast; any other
		// status stays silent.
		if (response != null) {
			CommonResponse res = CommonResponse.parseStatus(response);

			if (res.statusValue == 1) {
				Toast.makeText(this, "上报成功!感谢您的参与:)", Toast.LENGTH_SHORT).show();
			}
		}

	}

	@Override
	public final void onTrendsLoaded(ArrayList trendList) {
		TrendListRunnable listAction = new TrendListRunnable(this, trendList);
		handler.post(listAction);
	}

	@Override
	public final void onTrendPlayEnd(TrendBase trend) {
		TrendActionRunnable action = new TrendActionRunnable(this, trend, 4);
		handler.post(action);
	}

	@Override
	public final void onTrendPlayError(TrendBase trend) {
		TrendActionRunnable action = new TrendActionRunnable(this, trend, 3);
		handler.post(action);
	}

	/**
	 * Marks the trend's keyID as current in the adapter, or the empty key when trend is null. It
	 * then scrolls so the selected row sits a quarter of the list height from the top: with a
	 * height of 800 px the row lands 200 px down. A null trend or position 0 skips the scroll.
	 */
	public final void selectTrend(TrendBase trend) {
		if (trend != null) {
			trendAdapter.setCurrentKeyId(trend.keyID);
		} else {
			trendAdapter.setCurrentKeyId("");
		}

		if (trend != null && trendAdapter.getSelectedPosition() > 0) {
			trendListView.setSelectionFromTop(trendAdapter.getSelectedPosition(), trendListView.getHeight() / 4);

		}
	}

	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
		case R.id.tv_now:
			// Tapping tv_now toggles the topic tip, and each time it is shown HideTipRunnable is
			// scheduled for 3000 ms later.
			TextView topicView = (TextView) findViewById(R.id.topic_text);

			if (topicView.getVisibility() == View.VISIBLE) {
				topicView.setVisibility(View.GONE);
			} else {
				topicView.setVisibility(View.VISIBLE);

				// An empty topicDescription shows a failure message in place of the topic.
				if (LKApplication.topicDescription.equals("")) {
					topicView.setText("话题更新失败!");
				} else {
					topicView.setText("#本期话题#\r\n" + LKApplication.topicDescription);

				}
				new Handler().postDelayed(new HideTipRunnable(this, topicView), 3000L);
			}
			break;
		}

	}

	/**
	 * Built with the activity, before onCreate runs, so it already exists when pressButton is
	 * wired to it.
	 */
	protected View.OnTouchListener touchListener = new LiveTouchListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_live);
		initHeaderViews();
		setBackText("路况直播");
		emptyText = (TextView) findViewById(R.id.edt_empty);
		// The adapter must exist before the list view gets it and before the manager listener is
		// set below, because onTrendsLoaded and selectTrend both use it.
		trendAdapter = new TrendAdapter(this);

		trendListView = (TrendRadioListView) findViewById(R.id.trend_list);
		trendListView.setAdapter(trendAdapter);
		trendListView.setSelected(true);

		trendListView.setListener(this);

		trendAdapter.setListView(trendListView);

		trendListView.setOnItemClickListener(new TrendItemClickListener(this));

		Button shareButton = (Button) findViewById(R.id.tv_now);
		shareButton.setOnClickListener(this);

		pressButton = (Button) findViewById(R.id.tv_report);
		pressButton.setOnTouchListener(touchListener);

		voiceMeter = (VoiceMeter) findViewById(R.id.voice_meter);

		// From here until onDestroy, trendsPlayManager can call onTrendsLoaded.
		LKApplication.trendsPlayManager.setListener(this);

		// Fills from the manager's list as it is at creation; later lists arrive through
		// onTrendsLoaded. The empty text stays visible when that list is empty.
		trendAdapter.addItems(LKApplication.trendsPlayManager.getTrendList());
		selectTrend(TrendPlayer.getInstance().getTrend());
		if (LKApplication.trendsPlayManager.getTrendList().size() > 0) {
			emptyText.setVisibility(View.GONE);
		}

		LKApplication.logEvent(45);

		countDownTimer = new VoiceCountDownTimer(this);

	}

	@Override
	public boolean onKeyDown(int keyCode, final KeyEvent event) {

		return (super.onKeyDown(keyCode, event));

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Intent launcherIntent = new Intent(LiveActivity.this, LauncherActivity.class);

		setIntent(launcherIntent);

	}

	@Override
	protected void onDestroy() {
		// Unregistered before super so the manager stops posting list updates to a destroyed
		// activity.
		LKApplication.trendsPlayManager.setListener(null);
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(VmsDrawer.refreshAction);
		intentFilter.addAction(VmsDrawer.noVmsAction);
	}

}
