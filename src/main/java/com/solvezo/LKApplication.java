/*
 * Holds process-wide state as static fields: databases, preferences, the radio API, the map
 * manager, and current city and user values that HomeActivity and DataManager read and write
 * directly. onCreate fills most of them in a fixed order. initWithScreenWidth completes the
 * screen-dependent and city values once an activity knows the display width. Small helpers store
 * login count, user id, credentials and a splash image URL in the default shared preferences using
 * commit. shutdown closes the databases, stops speech and location, and ends the process.
 */
package com.solvezo;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import com.baidu.mapapi.BMapManager;
import com.solvezo.cache.ImageCache;
import com.solvezo.common.AppConfig;
import com.solvezo.common.NetworkUtil;
import com.solvezo.database.CityDatabase;
import com.solvezo.database.PushDatabase;
import com.solvezo.database.RadioDatabase;
import com.solvezo.lkRadio.TrafficRadioApi;
import com.solvezo.location.LocationCorrector;
import com.solvezo.location.LocationTracker;
import com.solvezo.tts.TtsController;
import com.solvezo.util.LogUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class LKApplication extends Application {
	
    public static ImageCache dataCache;
    public static Context appContext;
    public static TrafficRadioApi radioApi;
    public static SharedPreferences preferences;
    public static RadioDatabase dbHelper;
    public static PushDatabase pushDatabase;
    public static CityDatabase cityDatabase;
	public static int screenWidth;
    public static TrendsPlayManager trendsPlayManager = null;
    /**
     * Stays 1.0 until initWithScreenWidth computes it from the screen width.
     */
    public static float density = 1.0F;
    public static String emptyText = "";
    public static int unitCount = 1;
    public static String lastCityName = "";
    public static String lastGeoX = "0";
    public static String lastGeoY = "0";
    /**
     * An empty string means no pending city; HomeActivity compares it with cityId.
     */
    public static String pendingCity = "";
    public static String cityId = null;
    public static String cityCode = null;
    public static boolean locationEnabled = true;
    public static String currentCityName = null;
    public static String selectedCityName = null;
    public static int retryCount = 0;
    public static int networkRetries = 0;
    public static long userId;
    public static String nickname;
    public static long lastPushTime = 0L;
    public static ArrayList cachedList;
    public static BMapManager mapManager = null;
    public static String pendingCityName = null;
    public static String gpsCityCode = null;
    public static String gpsCityName = null;
    public static String savedCityCode = null;
    public static boolean gpsCitySelected = false;
    public static boolean cityOverride = false;
    public static boolean cityChanged = false;
    public static boolean dataLoaded = false;
    public static ArrayList channels = null;
    public static String topicDescription = "";
    public static String userRank = "";
    public static String userScore = "0";
    public static String rankAndLevelUrl = "";
    public static String trafficTime = "0";
    public static int userPositionX = 0;
    public static int userPositionY = 0;
    public static int zoomLevel = 1;
    public static long cacheSize = 0L;
    private static int requestMode = 0;
    
    public static int getRequestMode() {
        return requestMode;
    }
    
    public static void resetRequestMode() {
        requestMode = 0;
    }
    
    public static int incrementLoginCount() {
        // Example: a stored count of 4 is written back as 5 and 5 is returned; a missing count
        // reads as 0 and returns 1.
        int loginCount = LKApplication.preferences.getInt("login_count", 0);
        SharedPreferences.Editor preferencesEditor = LKApplication.preferences.edit();
        preferencesEditor.putInt("login_count", loginCount + 1);
        // commit writes synchronously, so the new count is on disk before this returns.
        preferencesEditor.commit();
        
        return loginCount + 1;
    }
    
    public static void initWithScreenWidth(int screenWidth) {
		// Before onCreate sets appContext this call does nothing at all.
		if (appContext != null) {
			LKApplication.screenWidth = screenWidth;
			// Density is relative to a 320-pixel-wide screen: 480 gives 1.5, 720 gives 2.25.
			LKApplication.density = (float)(screenWidth / 320.0);
			// cityId and cityCode both start from the same stored current-city value.
			cityId = AppConfig.CitySettings.getCurrentCity();
			cityCode = AppConfig.CitySettings.getCurrentCity();
			TtsController.getInstance(appContext).init(appContext);
			trendsPlayManager = TrendsPlayManager.getInstance();
			LocationCorrector.getCorrector(appContext);
		}
	}
    
    public static void saveUserId(long id) {
		SharedPreferences.Editor editor = LKApplication.preferences.edit();
		editor.putLong("userId", id);
		editor.commit();
	}
    
	public static void saveSplashImageUrl(String url)
	  {
	    SharedPreferences.Editor editor = LKApplication.preferences.edit();
	    editor.putString("SplashADImageUrl", url);
	    editor.commit();
	  }
	
	public static void saveCredentials(String account, String password, String nick) {
		SharedPreferences.Editor editor = LKApplication.preferences.edit();
		if (account != null) editor.putString("account", account);
		if (password != null) editor.putString("password", password);
		// A null argument leaves that stored value untouched; HomeActivity reads the nickname back
		// under the same "nichname" key.
		if (nick != null) editor.putString("nichname", nick);
		editor.commit();
	}
	
	public static int getLoginCount() {
		return LKApplication.preferences.getInt("login_count", 0);
	}
	
	public static String buildRequestUrl(String url) {
		// Expects a URL with no query yet, since "?" is always appended; userId reads as 0 until a
		// user id is restored or set.
		String mobileType = "userID=" + userId + "&softVersion=" + NetworkUtil.getVersionName(AppConfig.getContext())
				+ "&clientType=201&resolution=" + NetworkUtil.getResolution(AppConfig.getContext());
		url = url + "?" + mobileType;
		
		return url;
	}
	
	public static void logEvent(int event) {
		// The event number is sent as a string event id.
		MobclickAgent.onEvent(LKApplication.appContext, "" + event);
	}
	
	public static boolean isLoggedIn() {
		// saveUserId with a positive id makes this true.
		return LKApplication.preferences.getLong("userId", 0L)> 0L;
	}
	
	public static String getSplashImageUrl() {
		return LKApplication.preferences.getString("SplashADImageUrl", "");
	}

    @Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
    
    @Override
	public void onCreate() {
		super.onCreate();
		appContext = this.getApplicationContext();
		LogUtil.debugTag("LkApplication", "OnCreate()");
		dataCache = new ImageCache();
		radioApi = TrafficRadioApi.getInstance();
		dbHelper = RadioDatabase.getInstance(this);
		pushDatabase = PushDatabase.getInstance(this);
		cityDatabase = CityDatabase.getInstance(this);
		// preferences must be assigned before incrementLoginCount reads it at the end of onCreate.
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		AppConfig.init();
		AppConfig.setContext(this.getApplicationContext());
		AppConfig.CitySettings = AppConfig.loadCitySettings();
		mapManager = new BMapManager(appContext);
		mapManager.init("YOUR_BAIDU_MAP_KEY", new NetworkStateListener(this));
		// The cache is the radio's database of trends and their audio.
		cacheSize = getDatabasePath("lkRadio_db").length();
		LKApplication.incrementLoginCount();
	}
	
	@Override
	public void onTerminate() {
		super.onTerminate();
		LogUtil.debug("lkApplication .................>onTerminate");
	}
	
	@Override
	public void onLowMemory() {
		super.onLowMemory();
		// Under low memory only text-to-speech is stopped.
		TtsController.getInstance(this.getApplicationContext()).stop();
		LogUtil.debug("AlkApplication  destroy  tts in onLowMemory.................");
	}
	
	public static void shutdown() {
		dbHelper.close();
		pushDatabase.close();
		cityDatabase.close();
		TtsController.getInstance(appContext).stop();
		LocationTracker.getTracker(appContext).release();
		LogUtil.debug("lkApplication .................>onDestroy");
		// System.exit ends the process right after the cleanup, so nothing after a shutdown call
		// runs.
		System.exit(0);
	}
}
