/*
 * Keeps the app's settings in memory as fields and mirrors changes into the shared preferences
 * from PrefsHolder. On creation, loadSettings reads saved values over the field defaults. Most
 * settings use keys taken from string resources, while the city and version strings use literal
 * keys. Each setter updates its field and then commits the new value at once, so a later load
 * reads it back. Getters only return the in-memory fields.
 */
package com.solvezo.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.solvezo.R;

public final class SettingsStore {

    /**
     * These defaults apply until loadSettings finds a saved value. Timeout, retryDelay and
     * pollInterval are loaded but have no setters here, and queryRange, refreshInterval,
     * errorPage, allMediaChannels and showStatusToast are never read from preferences.
     */
    public boolean autoRefresh = true;
    public long timeout = 30000;
    public long retryDelay = 5000;
    public long pollInterval = 5000;
    public boolean cacheEnabled = false;
    public boolean notifyEnabled = false;
    public boolean vibrateEnabled = false;
    public boolean soundEnabled = true;
    public boolean allMediaChannels = false;
    public boolean showStatusToast = true;
    public long queryRange = 3000;
    public long refreshInterval = 30000;
    public String errorPage = "file:///android_asset/error_network.html";
    private boolean firstRun = true;
    private int cityMode = 0;
    private long lastUpdateTime = 0;
    private String currentCity = null;
    private String currentCityName = null;
    private String userAccounts = null;
    private String queryVersion = null;
    private String zoomVersion = null;
    private String vmsVersion = null;
    private String zoomBackVersion = null;

    /**
     * Null when PrefsHolder had no context. The setters and put helpers dereference it, so they
     * depend on a load that found the preferences.
     */
    Context context;
    SharedPreferences prefs;

    private boolean ready = true;
    private boolean loaded = true;

    private static SettingsStore instance;

    /**
     * Only the first call's context is kept; later calls return the same store and ignore their
     * argument. The constructor already loads the settings, so this reads the same preferences a
     * second time.
     */
    public static SettingsStore getInstance(Context ctx) {
        if (instance == null) {
            instance = new SettingsStore(ctx);
            instance.loadSettings(ctx);
        }

        return instance;
    }

    private SettingsStore(Context ctx) {
        this.context = ctx;
        this.loadSettings(ctx);
    }

    /**
     * With no preferences available, every field keeps its default and prefs stays null.
     */
    private void loadSettings(Context ctx) {
        PrefsHolder holder = PrefsHolder.getInstance();
        prefs = holder == null ? null : holder.getPrefs();
        if (prefs == null) {
            return;
        }

        autoRefresh = prefs.getBoolean(ctx.getString(R.string.autoRefresh), autoRefresh);
        timeout = prefs.getLong(ctx.getString(R.string.timeout), timeout);
        retryDelay = prefs.getLong(ctx.getString(R.string.retryDelay), retryDelay);
        pollInterval = prefs.getLong(ctx.getString(R.string.pollInterval), pollInterval);
        cacheEnabled = prefs.getBoolean(ctx.getString(R.string.cache), cacheEnabled);
        notifyEnabled = prefs.getBoolean(ctx.getString(R.string.notify), notifyEnabled);
        vibrateEnabled = prefs.getBoolean(ctx.getString(R.string.vibrate), vibrateEnabled);
        soundEnabled = prefs.getBoolean(ctx.getString(R.string.sound), soundEnabled);

        firstRun = prefs.getBoolean(ctx.getString(R.string.firstRun), firstRun);
        // These two fall back to 0 rather than to the current field value.
        cityMode = prefs.getInt(ctx.getString(R.string.cityMode), 0);
        lastUpdateTime = prefs.getLong(ctx.getString(R.string.lastUpdateTime), 0);
        // Loading through the setters writes each city value straight back under the same key,
        // with one commit per call even when nothing changed.
        setCurrentCity(prefs.getString("currentCity", null));
        setCurrentCityName(prefs.getString("currentCityName", null));
        // social accounts key
        userAccounts = prefs.getString(ctx.getString(R.string.user_account), null);
        queryVersion = prefs.getString("queryVersion", null);
        zoomVersion = prefs.getString("zoomVersion", null);
        vmsVersion = prefs.getString("vmsVersion", null);
        zoomBackVersion = prefs.getString("zoomBackVersion", null);
    }

    private void putString(String key, String val) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, val);
        editor.commit();
    }

    private void putBoolean(String key, boolean val) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, val);
        editor.commit();
    }

	public final long getLastUpdateTime() {
		return lastUpdateTime;
	}

	public final void setCityMode(int cityMode) {
		this.cityMode = cityMode;
		SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(context.getString(R.string.cityMode), cityMode);
        editor.commit();
	}

	public final void setLastUpdateTime(long lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
		SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(context.getString(R.string.lastUpdateTime), lastUpdateTime);
        editor.commit();
	}

	public final void setCurrentCity(String currentCity) {
		this.currentCity = currentCity;
		putString("currentCity", currentCity);
	}

	public final void setCacheEnabled(boolean cacheEnabled) {
		this.cacheEnabled = cacheEnabled;
		putBoolean(context.getString(R.string.cache), cacheEnabled);
	}

	public final int getCityMode() {
		return cityMode;
	}

	public final void setCurrentCityName(String currentCityName) {
		this.currentCityName = currentCityName;
		putString("currentCityName", currentCityName);
	}

	public final void setNotifyEnabled(boolean notifyEnabled) {
		this.notifyEnabled = notifyEnabled;
		putBoolean(context.getString(R.string.notify), notifyEnabled);
	}

	public final String getUserAccounts() {
		return userAccounts;
	}

	/**
	 * Remembers the social accounts last uploaded, under the key that loadSettings reads.
	 */
	public final void setUserAccounts(String userAccounts) {
		this.userAccounts = userAccounts;
		putString(context.getString(R.string.user_account), userAccounts);
	}

	public final void setQueryVersion(String queryVersion) {
		this.queryVersion = queryVersion;
		putString("queryVersion", queryVersion);
	}

	public final void setVibrateEnabled(boolean vibrateEnabled) {
		this.vibrateEnabled = vibrateEnabled;
		putBoolean(context.getString(R.string.vibrate), vibrateEnabled);
	}

	public final String getCurrentCity() {
		return currentCity;
	}

	public final void setZoomVersion(String zoomVersion) {
		this.zoomVersion = zoomVersion;
		putString("zoomVersion", zoomVersion);
	}

	public final void setSoundEnabled(boolean soundEnabled) {
		this.soundEnabled = soundEnabled;
		putBoolean(context.getString(R.string.sound), soundEnabled);
	}

	public final String getCurrentCityName() {
		return currentCityName;
	}

	public final void setVmsVersion(String vmsVersion) {
		this.vmsVersion = vmsVersion;
		putString("vmsVersion", vmsVersion);
	}

	public final String getQueryVersion() {
		return queryVersion;
	}

	/**
	 * Keeps the id of the commute channel.
	 */
	public final void saveChannel(String channelId) {
		// Writes only to preferences: there is no field for channelId, and loadSettings never
		// reads it.
		putString("channelId", channelId);
	}

	public final void setZoomBackVersion(String zoomBackVersion) {
		this.zoomBackVersion = zoomBackVersion;
		putString("zoomBackVersion", zoomBackVersion);
	}

	public final String getZoomVersion() {
		return zoomVersion;
	}

	public final String getVmsVersion() {
		return vmsVersion;
	}

	public final String getZoomBackVersion() {
		return zoomBackVersion;
	}
}
