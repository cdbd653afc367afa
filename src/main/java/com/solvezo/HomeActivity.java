/*
 * Runs the home screen of a traffic-radio app: it builds the header and buttons, registers for
 * connectivity, call-state and location updates, restores saved credentials, starts login or
 * registration, and starts the trend and push services. City data refreshes through a two-minute
 * timer that exists only between onResume and onPause. reloadIfCitySettingsChanged compares
 * version strings with the stored city settings and posts a reload when any differs. Location
 * fixes feed locateCity, which asks the server for the current city or, with no fix and no chosen
 * city, asks the user to pick one. Static helpers take the activity as a parameter and change its
 * fields directly.
 */
package com.solvezo;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.taldador.client.AccessToken;
import com.taldador.client.OAuthSession;
import com.taldador.client.SessionManager;
import com.taldador.client.SessionToken;
import com.solvezo.common.AppConfig;
import com.solvezo.common.NetworkUtil;
import com.solvezo.function.ToastHelper;
import com.solvezo.lkRadio.Config;
import com.solvezo.lkRadio.TrafficRadioApi;
import com.solvezo.location.Latlng;
import com.solvezo.location.LocationCallback;
import com.solvezo.location.LocationFix;
import com.solvezo.location.LocationTracker;
import com.solvezo.model.draw.ZoomBackManager;
import com.solvezo.service.MsgPushService;
import com.solvezo.task.HttpRequestTask;
import com.solvezo.task.ParamMap;
import com.solvezo.task.Task;
import com.solvezo.task.TaskListener;
import com.solvezo.ui.base.HeaderBarActivity;
import com.solvezo.ui.module.CityLkView;
import com.solvezo.util.ServiceUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.NotificationType;
import com.umeng.fb.UMFeedbackService;
import com.umeng.update.UmengUpdateAgent;

import java.util.Timer;

public class HomeActivity extends HeaderBarActivity implements LocationCallback {
	
    /**
     * Kept so locateCity starts no second city lookup while one is still running.
     */
    HttpRequestTask currentCityTask;
    CityLkView cityView = null;
	TextView hintView = null;
	TextView weatherView = null;
	TextView limitView = null;
	HttpRequestTask dataTask;
	HttpRequestTask supportTask;
	LinearLayout loadingLayout;
	ImageView shareIcon = null;
	private Button queryButton;
	private Button workButton;
	private ProgressBar progressBar;
	private Button moreButton;
	private ImageView refreshIcon = null;
	ImageView adToggleIcon = null;
	TextView timeView = null;
	String lastCityCode = null;
	HttpRequestTask trafficTask;
	HttpRequestTask topicTask;
	LocationFix mapCenter = null;
	boolean delayedPosted = false;
	/**
	 * Null whenever no timer is scheduled; cancelTimer and restartTimer keep that true.
	 */
	public Timer refreshTimer = null;
	/**
	 * Once markDialogShown sets it, locateCity does nothing.
	 */
	boolean dialogShown = false;
	
	/**
	 * Latest fix delivered to onLocation; locateCity falls back on it when the tracker has no last
	 * known fix.
	 */
	LocationFix lastFix = null;
	boolean networkAvailable = true;
	/**
	 * Set false when locateCity finds no fix; while false, each new fix in onLocation posts
	 * another HomeDelayedRunnable.
	 */
	boolean locationAvailable = true;
	/**
	 * Snapshot of the application's city id taken at the end of onCreate.
	 */
	String cityId = null;
	/**
	 * Kept so ensureLoggedIn never starts a second registration while one is running.
	 */
	private Task registerTask;
	
	/**
	 * Set through loadData and cleared by reloadIfCitySettingsChanged once a version differs;
	 * while set, that reload also shows the loading overlay.
	 */
	boolean cityLoadPending = false;
	boolean firstLaunch = true;
	
	/**
	 * Built while the activity is constructed on the main thread, so runnables posted to it run on
	 * the UI thread.
	 */
	Handler handler = new Handler();
	private UserPosChangeReceiver posChangeReceiver = null;
	
	private View.OnClickListener rightClickListener = new LiveClickListener(this);
	private BroadcastReceiver networkReceiver = new NetworkReceiver(this);
	TaskListener registerCallback = new WeiboRegisterCallback(this);
	
	// Reloads the city data when any given value differs from the current city settings.
	static void reloadIfCitySettingsChanged(HomeActivity activity, String queryVersion, String zoomVersion, String vmsVersion, String zoomBackVersion) {
		String currentQueryVersion = AppConfig.CitySettings.getQueryVersion();
		String currentZoomVersion = AppConfig.CitySettings.getZoomVersion();
		String currentVmsVersion = AppConfig.CitySettings.getVmsVersion();
		String currentZoomBackVersion = AppConfig.CitySettings.getZoomBackVersion();
		// A null argument counts as unchanged, and any non-null value that differs marks a change.
		// Example: query "7" against stored "7" and VMS "3" against stored "2" gives changed =
		// true.
		boolean changed = queryVersion != null && !queryVersion.equals(currentQueryVersion);
		
		if (zoomVersion != null && !zoomVersion.equals(currentZoomVersion))
			changed = true;
		if (vmsVersion != null && !vmsVersion.equals(currentVmsVersion))
			changed = true;
		if (zoomBackVersion != null && !zoomBackVersion.equals(currentZoomBackVersion))
			changed = true;
		
		if (changed) {
			if (activity.cityLoadPending) {
				// The loading layout is looked up on first use, since nothing earlier may have
				// assigned it.
				if (activity.loadingLayout == null)
					activity.loadingLayout = (LinearLayout)activity.findViewById(R.id.item_progress_large);
				
				TextView loadingText = (TextView)activity.findViewById(R.id.textView_loading);
				if (loadingText != null)
					loadingText.setText("城市数据加载中...");
				
				if (activity.loadingLayout.getVisibility() != View.VISIBLE)
					activity.loadingLayout.setVisibility(View.VISIBLE);
				
				// During a pending load the city view draws only its background and the
				// ZoomBackManager cache is emptied.
				activity.cityView.setBackgroundOnly(true);
				ZoomBackManager.getInstance().clearCache();
			}
			
			// The reload runs later on the main thread, after this method returns. The pending
			// flag is cleared either way, so a later version change without loadData reloads
			// without the overlay.
			activity.handler.post(new CityDataReloadRunnable(activity));
			activity.cityLoadPending = false;
		}
	}
	
	static void startLoginTask(HomeActivity activity) {
		// Logs in with the device id and the device password, passing an empty third argument.
		Task task = LKApplication.radioApi.createLoginTask(NetworkUtil.getDeviceId(), Config.getDevicePassword(), "");
		task.setListener(activity.registerCallback);
		task.execute(new ParamMap[0]);
	}
	
	/**
	 * Marks the city data as pending and refreshes at once, so the reply's versions start the load.
	 */
	final void loadData() {
		markCityLoadPending(this);
		restartTimer();
	}
	
	static void dismissLoading(HomeActivity activity) {
		// GONE also frees the spinner's layout space.
		activity.progressBar.setVisibility(View.GONE);
	}
	
	/**
	 * Offers the pending city when it differs from the current one, and otherwise loads again.
	 */
	static void reloadTrendData(HomeActivity activity) {
		// Example: pending city "A" with current city "B" shows the switch dialog; an empty
		// pending city, or one equal to the current city, loads again.
		if (!TextUtils.isEmpty(LKApplication.pendingCity) && !LKApplication.pendingCity.equals(LKApplication.cityId))
			showSwitchCityDialog(activity);
		else
			activity.loadData();
	}
	
	static void showRegisterError(HomeActivity activity) {
		Toast.makeText(activity, "注册失败，请稍后再试", Toast.LENGTH_LONG).show();
	}
	
	final void refreshViews() {
		cityView.redraw();
	}
	
	/**
	 * A call stops the radio; its end plays the queue on.
	 */
	final void onCallActive() {
		TrendPlayer.getInstance().pause();
	}
	
	final void onCallIdle() {
		TrendPlayer.getInstance().resume();
		// After resuming playback, the play manager is asked to schedule the next item.
		LKApplication.trendsPlayManager.schedulePlayNext();
	}
	
	static void markCityLoadPending(HomeActivity activity) {
		activity.cityLoadPending = true;
	}
	
	final boolean ensureLoggedIn() {
		boolean ret = false;
		
		// isLoggedIn is true only when a stored user id above zero exists.
		if (LKApplication.isLoggedIn())
			ret = true;
		else if (this.registerTask == null || this.registerTask.getStatus() != AsyncTask.Status.RUNNING) {
			this.registerTask = LKApplication.radioApi.createRegisterTask(NetworkUtil.getDeviceId(), Config.getDevicePassword(), "");
			this.registerTask.setListener(this.registerCallback);
			this.registerTask.execute(new ParamMap[0]);
		}
		
		return ret;
	}
	
	private void cancelTimer() {
		// Timer.cancel drops every scheduled run; nulling the field lets cancelTimer run again
		// harmlessly, as onPause and restartTimer both do.
		if (refreshTimer != null) {
			refreshTimer.cancel();
			refreshTimer = null;
		}
	}
	
	static void clearFirstLaunch(HomeActivity activity) {
		activity.firstLaunch = false;
	}
	
	// Looks up the city for the last known location, or asks the user to pick one.
	static void locateCity(HomeActivity activity) {
		if (!activity.dialogShown) {
			// Network state is re-read on every call and stored on the activity.
			activity.networkAvailable = NetworkUtil.isNetworkAvailable();
			
			if (activity.networkAvailable) {
				LocationFix fix = LocationTracker.getTracker(AppConfig.getContext()).getLastKnownFix();
				
				if (fix == null && activity.lastFix != null)
					fix = activity.lastFix;
				
				if (fix == null) {
					activity.locationAvailable = false;
					
					// The pick-a-city dialog appears only when no city was ever chosen; otherwise
					// the current city stays.
					if (LKApplication.cityId == null) {
						AlertDialog.Builder builder = new AlertDialog.Builder(activity);
						builder.setTitle("温馨提示")
								.setMessage("自动定位失败，请手工选择城市")
								.setNegativeButton("选择", new CityDialogClickListener(activity)).setOnCancelListener(new CityDialogCancelListener(activity));
						builder.show();
					}
				} else if (fix != null && NetworkUtil.isNetworkAvailable()) {
					activity.locationAvailable = true;
					Latlng latlng = fix.toLatLng();
					
					if (activity.currentCityTask == null || activity.currentCityTask.getStatus() != AsyncTask.Status.RUNNING) {
						activity.currentCityTask = LKApplication.radioApi.createCurrentCitySupportTask(latlng);
						activity.currentCityTask.setListener(new DistrictTaskCallback(activity));
						activity.currentCityTask.execute(new ParamMap[0]);
					}
				}
			}
		}
	}
	
	static void showSwitchCityDialog(HomeActivity activity) {
		// Without a pending city name no dialog is shown.
		if (LKApplication.pendingCityName != null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle("切换城市")
					.setMessage("是否切换到当前城市：" + LKApplication.pendingCityName);
			builder.setPositiveButton("切换", new HomeConfirmListener(activity));
			builder.setNegativeButton("取消", null);
			AlertDialog dialog = builder.create();
			dialog.show();
			// The button is fetched after show, once the dialog has built its buttons; the null
			// check covers the case where it is absent.
			Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
			
			if (button != null)
				button.setFocusableInTouchMode(true);
		}
	}
	
	static void markDialogShown(HomeActivity activity) {
		activity.dialogShown = true;
	}
	
	public final void restartTimer() {
		cancelTimer();
		refreshTimer = new Timer();
		// First run after 1000 ms, then every 120000 ms (two minutes); Timer runs its tasks on its
		// own background thread, not the UI thread.
		refreshTimer.schedule(new HomeRefreshTimerTask(this), 1000L, 120000L);
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below.
        setContentView(R.layout.home);
        initHeaderViews();
        setRightVisibility(View.VISIBLE);
        setRightText("直播");
        setRightListener(rightClickListener);
        setBackText("路况电台");
        setBackIcon();
        
        queryButton = (Button)findViewById(R.id.qr_home_query_btn);
        queryButton.setOnClickListener(new HomeQueryClickListener(this));
        
        workButton = (Button)findViewById(R.id.qr_home_work_btn);
        workButton.setOnClickListener(new HomeWorkClickListener(this));
        
        moreButton = (Button)findViewById(R.id.qr_home_more_btn);
        moreButton.setOnClickListener(new HomeMoreClickListener(this));
        
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // initWithScreenWidth derives the drawing density from this width.
        LKApplication.initWithScreenWidth(dm.widthPixels);
        
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // High priority lets this receiver get connectivity broadcasts ahead of lower-priority
        // receivers.
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        this.registerReceiver(networkReceiver, filter);
        ((TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE)).listen(new CallStateListener(this), PhoneStateListener.LISTEN_CALL_STATE);
        // Matched by removeListener in onDestroy.
        LocationTracker.getTracker(getApplicationContext()).addListener(this);
        
        String account = LKApplication.preferences.getString("account", "");
    	String password = LKApplication.preferences.getString("password", "");
		String token = LKApplication.preferences.getString("sinaAccessToken", "");
		
		// When the stored values pass TrafficRadioApi.isCredentialsSet, they go to the API and the
		// saved user id and nickname are restored, a missing id reading as 0.
		if (TrafficRadioApi.isCredentialsSet(account, password, token)) {
			LKApplication.radioApi.saveCredentials(account, password, token);
			LKApplication.userId = LKApplication.preferences.getLong("userId", 0L);
			LKApplication.nickname = LKApplication.preferences.getString("nichname", "");
		}
		
		OAuthSession session = OAuthSession.getInstance();
		
		// An empty stored token skips the OAuth session setup.
		if (!TextUtils.isEmpty(token)) {
			SessionManager.setSessionProvider(new SessionToken());
			session.setAccessToken(new AccessToken(token));
		}
		
		// Already registered: log in with the device's account. Otherwise registration completes
		// asynchronously.
		if (this.ensureLoggedIn())
			startLoginTask(this);
		
		cityView = (CityLkView)findViewById(R.id.cityDetail);
		
		shareIcon = (ImageView)findViewById(R.id.share);
		refreshIcon = (ImageView)findViewById(R.id.refresh);
		adToggleIcon = (ImageView)findViewById(R.id.ad_toggle);
		
		weatherView = (TextView)findViewById(R.id.leftLabel);
		limitView = (TextView)findViewById(R.id.right_label_text);
		timeView = (TextView)findViewById(R.id.refresh_time);
		hintView = (TextView)findViewById(R.id.searchInput);
		hintView.setHintTextColor(Color.argb(255, 240, 159, 25));
		
		// The hint reflects network state only at creation time.
		if (NetworkUtil.isNetworkAvailable())
			hintView.setHint("正在加载数据...");
		else
			hintView.setHint("无网络，点击这里设置，加载数据!");
		
		View parent = (View)hintView.getParent();
		// Posted to the parent so it runs after onCreate returns and the views are laid out.
		parent.post(new TouchDelegateRunnable(this, parent));
		hintView.setOnClickListener(new WirelessSettingsClickListener(this));
		progressBar = (ProgressBar)findViewById(R.id.loading);
		progressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.loading_animation));
		shareIcon.setOnClickListener(new ShareClickListener(this));
		refreshIcon.setOnClickListener(new RefreshClickListener(this));
		adToggleIcon.setOnClickListener(new AdToggleClickListener(this));
		
		// TrendService is started on every creation and stopped in onDestroy.
		startService(new Intent(this, TrendService.class));
		
		// The push service is started only when it is not already running.
		if (!ServiceUtil.isServiceRunning(this, ServiceUtil.PUSH_SERVICE))
			startService(new Intent(this, MsgPushService.class));
		
		// The topic loader runs after 2 s and the delayed runnable after 3 s, both on the UI
		// thread.
		handler.postDelayed(new HomeDelayedRunnable(this), 3000L);
		handler.postDelayed(new HomeTopicLoader(this), 2000L);
		
		MobclickAgent.updateOnlineConfig(this);
		UMFeedbackService.enableNewReplyNotification(this, NotificationType.AlertDialog);
		UmengUpdateAgent.update(this);
		MobclickAgent.onError(this);
		
		LocationManager mLocManager = (LocationManager)getSystemService(LOCATION_SERVICE);
		
		// Status toast 0 when there is no location manager or GPS provider, 2 when GPS is enabled;
		// a disabled GPS gets a dialog instead.
		if (mLocManager == null)
			ToastHelper.showStatusToast(this, 0);
		else {
			LocationProvider mGPSLocProvider = mLocManager.getProvider("gps");
			
			if (mGPSLocProvider == null)
				ToastHelper.showStatusToast(this, 0);
			else if (mLocManager.isProviderEnabled("gps"))
				ToastHelper.showStatusToast(this, 2);
			else {
				AlertDialog.Builder mBuilder = new AlertDialog.Builder(this).setTitle("GPS定位没有打开").setMessage("定位功能被关闭，为了更好的使用服务请打开GPS定位功能");
				mBuilder.setPositiveButton("打开", new LocationSettingsClickListener(this)).setNeutralButton("跳过", new DialogCancelClickListener(this)).create();
				mBuilder.show();
			}
		}
		
		// Runs 25 s after creation on a separate Handler bound to the main thread.
		new Handler().postDelayed(new WeiboUserInfoRunnable(this), 25000L);
		this.cityId = LKApplication.cityId;
	}
    
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Matched with registerReceiver in onCreate.
		this.unregisterReceiver(networkReceiver);
		LocationTracker.getTracker(getApplicationContext()).removeListener(this);
		this.stopService(new Intent(this, TrendService.class));
		// shutdown ends the whole process, so it must stay the last step.
		LKApplication.shutdown();
	}

	@Override
	public final void onLocation(LocationFix location) {
		if (location != null) {
			// Toast 3 appears only for fixes that did not come from the network.
			if (!location.isFromNetwork())
				ToastHelper.showStatusToast(this, 3);
			
			this.lastFix = location;
			
			if (!this.locationAvailable)
				handler.post(new HomeDelayedRunnable(this));
		}
	}

	@Override
	public final void onAvailabilityChanged(boolean available) {
		if (available)
			ToastHelper.showStatusToast(this, 2);
		else
			ToastHelper.showStatusToast(this, 1);
	}
	
	@Override
	public boolean onKeyDown(int key, KeyEvent event) {
		boolean isHandled = false;
		
		if (key == KeyEvent.KEYCODE_BACK) {
			// Event 3 is logged on every back press, before the user confirms.
			LKApplication.logEvent(3);
			
			if (key == KeyEvent.KEYCODE_BACK) {
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
				alertDialog.setMessage(getString(R.string.btn_home_toast_msg));
				alertDialog.setTitle(getString(R.string.btn_home_toast_title));
				alertDialog.setPositiveButton(getString(R.string.btn_home_toast_ok), new HomeExitListener(this));
				alertDialog.setNegativeButton(getString(R.string.btn_home_toast_cancel), null);
				alertDialog.show();
			}
			
			// Back is always consumed here, so the activity leaves only through the exit dialog.
			isHandled = true;
		} else
			isHandled = super.onKeyDown(key, event);
		
		return isHandled;
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		// The refresh timer stops while the screen is not in the foreground.
		this.cancelTimer();
		
		if (this.posChangeReceiver != null) {
			// Unregistered and nulled so onResume builds and registers a fresh receiver.
			this.unregisterReceiver(this.posChangeReceiver);
			this.posChangeReceiver = null;
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		this.restartTimer();
		if (this.posChangeReceiver == null)
			this.posChangeReceiver = new UserPosChangeReceiver(this);
		
		IntentFilter filter = new IntentFilter();
		filter.addAction("userPosChange");
		// Registered on every resume and unregistered in onPause, so registrations never pile up.
		this.registerReceiver(this.posChangeReceiver, filter);
	}
}
