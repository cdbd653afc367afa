/*
 * Background service that turns GPS location updates into traffic requests and hands the replies
 * to the trend manager. onStart registers it with the shared LocationTracker; onDestroy
 * unregisters it and cancels a running request. A GPS fix may start one traffic task built from
 * the tracker's last known fix, at most once every 10 seconds and never while a task is running.
 * The reply goes to LKApplication.trendsPlayManager, and when the scaled user position changes, a
 * userPosChange broadcast reaches UserPosChangeReceiver.
 */
package com.solvezo;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;

import com.solvezo.common.AppConfig;
import com.solvezo.common.NetworkUtil;
import com.solvezo.function.CommonResponse;
import com.solvezo.http.HttpResponse;
import com.solvezo.lkRadio.TrafficRadioApi;
import com.solvezo.location.Latlng;
import com.solvezo.location.LocationCallback;
import com.solvezo.location.LocationFix;
import com.solvezo.location.LocationTracker;
import com.solvezo.task.Task;
import com.solvezo.task.TaskListener;
import com.solvezo.task.TaskResult;
import com.solvezo.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class TrendService extends Service implements LocationCallback, TaskListener {
	private static long refreshPeriod = 30 * 1000; 

	private Task task = null;
	private LocationTracker locationTracker = null; 
	public static String actionNewTrends = "android.intent.action.newTrends";

	/**
	 * Time of the last request in milliseconds; -1 lets the first fix through the 10 s gate.
	 */
	private long lastRequestTime = -1;
	
	public TrendService() {
	}

	@Override
	public IBinder onBind(Intent intent) {
		LogUtil.debug("TrendService", "onBind");
		return null;
	}

	@Override
	public void onCreate() {
		LogUtil.debug("TrendService", "onCreate");
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		LocationTracker.getTracker(getApplicationContext()).removeListener(this);
		// A request still RUNNING is cancelled, with interruption allowed.
		if (task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
			task.cancel(true);
		}
		super.onDestroy();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		LogUtil.debug("TrendService", "TrendService .................>onStart");
		super.onStart(intent, startId);
		
		// The service registers itself each time it is started and is removed only in onDestroy.
		LocationTracker.getTracker(getApplicationContext()).addListener(this);
	}

	@Override
	public final void onLocation(LocationFix location) {
		// Fixes from the network provider never trigger a request.
		if(location.isFromNetwork()) {
			return;
		}
		
		// 两次请求至少间隔 10 s
		if(System.currentTimeMillis() - lastRequestTime < 10 * 1000) {
			return;
		}
		
		boolean needNewTask = NetworkUtil.isNetworkAvailable() &&
			(task == null || task.getStatus() != AsyncTask.Status.RUNNING);
		
		if( needNewTask) {
			locationTracker = LocationTracker.getTracker(AppConfig.getContext());
			// The request uses the tracker's last known fix rather than the fix passed in; with no
			// known fix nothing is sent and the 10 s gate is not reset.
			LocationFix lastKnownPos = locationTracker.getLastKnownFix();
			if (lastKnownPos != null) {
				Latlng latlng = lastKnownPos.toLatLng();
				
				TrafficRadioApi lkApi = LKApplication.radioApi;
				int speed = lastKnownPos.getSpeed();
				int azimuth = lastKnownPos.getBearing();
				task = lkApi.createTrafficTask(latlng, //
						speed, azimuth);
				task.setListener(this);
				task.execute();
				
				// The gate is reset only when a task starts, so skipped fixes do not delay the
				// next request.
				lastRequestTime = System.currentTimeMillis();
			}
		}
	}

	@Override
	public final void onAvailabilityChanged(boolean available) {	
	}

	@Override
	public final String getTag() {
		return null;
	}

	@Override
	public final void onTaskStart(Task task) {
	}

	@Override
	public final void onTaskFinished(Task task, TaskResult result, HttpResponse resp) { 
		
		if (resp != null) {
			CommonResponse common = CommonResponse.parseStatus(resp);
			if (common.statusValue == 1) {
				JSONObject data = common.getResultJson();
				
				boolean informUser = false; // 通知主界面更新地图
				// The whole result goes to the trends manager before the position is read, so a
				// JSON error in the position cannot affect it.
				LKApplication.trendsPlayManager.onTrendsReceived(data);
				if(data.has("UserPositionX")) {
					try {
						int x = data.getInt("UserPositionX");
						
						// The scaled value is compared: x 100 at density 2 stores 200, and a later
						// reply of 100 leaves informUser false.
						if(LKApplication.userPositionX != (int)(x * LKApplication.density)) {
							LKApplication.userPositionX = (int)(x * LKApplication.density);
							informUser = true;
						}
						
						if(data.has("UserPositionY")) {
							int y = data.getInt("UserPositionY");
							if(LKApplication.userPositionY != (int)(y * LKApplication.density)) {
								LKApplication.userPositionY = (int)(y * LKApplication.density);
								informUser = true;
							}
						}
						
						if(informUser) {
							// Only a real change broadcasts userPosChange, which
							// UserPosChangeReceiver turns into a city view redraw.
							sendBroadcast(new Intent("userPosChange"));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
}
