/*
 * Holds the forecast map images of a city keyed by GeoID, and reloads them from JSON only when
 * Version changes. parseJson first records the received version in the city settings. It then
 * returns false, leaving the map untouched, when that version equals the one already held.
 */
package com.solvezo.model.draw;

import com.solvezo.common.AppConfig;
import com.solvezo.model.SerializableJson;
import com.solvezo.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * VMS预测点集合。
 *
 */
public class Vms implements SerializableJson {

	private static final long serialVersionUID = 4709374407028373727L;
	
	private String vmsVer = ""; // VMS版本号
	public Map vmsItemMapList = null; // VMS集合

	public Vms () {	
	}
	
	/**
	 * A version given here turns a later parseJson carrying the same Version into a no-op.
	 */
	public Vms (String ver) {
		this ();
		this.vmsVer = ver;
	}
	
	public final boolean parseJson(JSONObject json) {
		try {
			// Version is required; without it JSONException is caught, printed, and the result is
			// false.
			String version = json.getString("Version");
			AppConfig.CitySettings.setVmsVersion(version);
			
			if (version.equals(this.vmsVer)) {
				LogUtil.info("City VmsItem Not Change, Do Nothing");
				return false;
			}
			this.vmsVer = version;
			
			// The old map is emptied before reloading. If ForecastPoints is missing or empty, the
			// result is an empty map, or null if there never was one, and parseJson still returns
			// true.
			if (this.vmsItemMapList != null) {
				this.vmsItemMapList.clear();
			}
			if (json.has("ForecastPoints")) {
				JSONArray vmsItemList = json.getJSONArray("ForecastPoints");
				if (vmsItemList != null && vmsItemList.length() > 0) {
						this.vmsItemMapList = new HashMap();
						for (int i = 0; i < vmsItemList.length(); i++) {
							VmsImg vmsItem = new VmsImg();
							vmsItem.parseJson(vmsItemList.getJSONObject(i));
							// Items sharing a GeoID overwrite one another, so the last one in the
							// array wins.
							this.vmsItemMapList.put(vmsItem.mGeoID, vmsItem);
						}

				}
			}
			
			return true;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return false;
	}

}
