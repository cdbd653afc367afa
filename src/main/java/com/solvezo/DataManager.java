/*
 * Fetches a city's combined map data in the background and hands each section of the reply to its
 * model manager, notifying one listener. requestUpdate stores the listener and returns early when
 * a fetch is still running, the network is down or no city is chosen. Otherwise it sends the four
 * stored version strings and a network-type code, and the task calls back into onTaskFinished on
 * this instance. There, a reply whose status value is not 1 is dropped, and each section that is
 * present is parsed in turn: zoom layer, river, query, then VMS.
 */
package com.solvezo;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import com.solvezo.common.AppConfig;
import com.solvezo.common.NetworkUtil;
import com.solvezo.function.CommonResponse;
import com.solvezo.http.HttpResponse;
import com.solvezo.lkRadio.TrafficRadioApi;
import com.solvezo.model.CityManager;
import com.solvezo.model.draw.VmsManager;
import com.solvezo.model.draw.ZoomBackManager;
import com.solvezo.model.draw.ZoomMapManager;
import com.solvezo.task.HttpRequestTask;
import com.solvezo.task.ParamMap;
import com.solvezo.task.Task;
import com.solvezo.task.TaskListener;
import com.solvezo.task.TaskResult;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One shared instance holds both the listener and the running task, so a second requestUpdate
 * while a fetch runs only swaps which listener the reply will reach.
 */
public class DataManager implements TaskListener, Serializable {
	private static final long serialVersionUID = -4209324937610494357L;
	static DataManager instance = null;
	private HomeListener mDataUpdateListener;
	private HttpRequestTask mUpdateCityDataTask;
	
	public static DataManager getInstance() {
		AppConfig.getContext();
		
		if (instance == null)
			instance = new DataManager();
		
		return instance;
	}
	
	public final void requestUpdate(HomeListener listener) {
		// The listener is replaced before the early returns, so even a skipped call changes who
		// hears the reply of a fetch already running.
		mDataUpdateListener = listener;
	    if (mUpdateCityDataTask != null && mUpdateCityDataTask.getStatus() == AsyncTask.Status.RUNNING)
	    	return;
	    
	    if (!NetworkUtil.isNetworkAvailable())
	    	return;
	    
	    if (LKApplication.cityId == null) 
	    	return;
	    
	    String queryVersion = AppConfig.CitySettings.getQueryVersion();
	    String zoomVersion = AppConfig.CitySettings.getZoomVersion();
	    String vmsVersion = AppConfig.CitySettings.getVmsVersion();
	    String zoomBackVersion = AppConfig.CitySettings.getZoomBackVersion();
	    // Code sent to the server: 2 for Wi-Fi, 3 for mobile subtypes other than 1, 2 and 4, and 1
	    // for everything else, including no context, no service or no active network. Example:
	    // mobile subtype 13 gives 3, mobile subtype 4 gives 1.
	    int networkType = 1;
	    Context context = AppConfig.getContext();
	    
	    if (context == null)
	    	networkType = 1;
	    else {
	    	ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
	    	
	    	if (cm == null)
	    		networkType = 1;
	    	else {
	    		NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
	    		
	    		if (activeNetInfo == null)
	    			networkType = 1;
	    		else {
	    			if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
	    				if (activeNetInfo.getSubtype() == 1 || activeNetInfo.getSubtype() == 2 || activeNetInfo.getSubtype() == 4)
	    					networkType = 1;
	    				else
	    					networkType = 3;
	    			} else if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
	    				networkType = 2;
	    			} else {
	    				networkType = 1;
	    			}
	    		}
	    	}
	    }
	    
	    // A new task is built for every request, and the reference is kept so the RUNNING check
	    // above can refuse overlapping fetches.
	    mUpdateCityDataTask = TrafficRadioApi.getInstance().createAllCityDataTask(LKApplication.cityId, queryVersion, zoomVersion, vmsVersion, zoomBackVersion, networkType);
	    mUpdateCityDataTask.setListener(this);
	    // All request values are baked into the task at creation, so it is executed with an empty
	    // parameter array.
	    mUpdateCityDataTask.execute(new ParamMap[0]);
	}

	@Override
	public final String getTag() {
		return null;
	}

	@Override
	public final void onTaskStart(Task task) {
	}

	@Override
	public final void onTaskFinished(Task task, TaskResult result, HttpResponse response) {
		// A null response is ignored without telling the listener anything.
		if (response == null)
			return;
		
		try {
			CommonResponse cr = CommonResponse.parseStatus(response);
			
			if (cr.statusValue != 1)
				return;
			
			JSONObject data = cr.getResultJson();
			// Each section is optional and handled on its own, so a reply may update any subset of
			// the four managers.
			if (data.has("ZoomLayerData")) {
				JSONObject item = data.getJSONObject("ZoomLayerData");
				ZoomMapManager.getInstance().fromJson(item);
				if (ZoomMapManager.getInstance().fromJson(item) && mDataUpdateListener != null)
					mDataUpdateListener.onDataLoaded();
			}
			
			if (data.has("RiverData")) {
				JSONObject item = data.getJSONObject("RiverData");
				ZoomBackManager.getInstance().fromJson(item);
				// onOverlayRefresh fires whenever a river section arrives, whatever
				// ZoomBackManager.fromJson returns.
				if (mDataUpdateListener != null)
					mDataUpdateListener.onOverlayRefresh();
			}
			
			if (data.has("QueryData")) {
				JSONObject item = data.getJSONObject("QueryData");
				// The query and VMS listeners hear only when their manager's fromJson returns
				// true.
				if (CityManager.getInstance().fromJson(item) && mDataUpdateListener != null)
					mDataUpdateListener.onDataChanged();
			}
			
			if (data.has("VmsData")) {
				JSONObject item = data.getJSONObject("VmsData");
				if (VmsManager.getInstance().fromJson(item) && mDataUpdateListener != null)
					mDataUpdateListener.onVmsUpdated();
			}
			
		}catch(JSONException err) {
			// A JSONException stops the remaining sections, while sections parsed before it stay
			// applied.
			err.printStackTrace();
		}
	}
}
