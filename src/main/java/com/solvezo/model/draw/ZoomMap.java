/*
 * Holds zoom-layer data for a district, replaced from JSON only when its Version changes. fromJson
 * builds one ZoomRankData for each entry of ZoomLayers.
 */
package com.solvezo.model.draw;

import com.solvezo.common.AppConfig;
import com.solvezo.model.SerializableJson;
import com.solvezo.util.LogUtil;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZoomMap implements SerializableJson, Serializable {
	private static final long serialVersionUID = -8173150628677005789L;
	private String zoomVer;// ->Version
	public ArrayList zoomRankList;// ->ZoomLayers
	private String districtcode;

	public ZoomMap() {
		zoomRankList = null;
		zoomVer = "";
		districtcode = "";
	}

	public ZoomMap(String ver) {
		this();
		zoomVer = ver;
		districtcode = "";
	}

	public final String getZoomVer() {
		return zoomVer;
	}

	public final boolean fromJson(JSONObject zoomJson) {
		boolean bFromJson = false;
		try {
			String newZoomVer = zoomJson.getString("Version");
			// The version is written to city settings before the comparison, so it is stored even
			// when nothing changes or a later key fails.
			AppConfig.CitySettings.setZoomVersion(newZoomVer);
			if (newZoomVer.equals(zoomVer)) { // 版本没有变化
				LogUtil.log("City GeoItem Not Change, Do Nothing");
			} else { // 版本有变化
				// zoomVer is updated before the layers are parsed, so after a JSONException
				// part-way through, the same Version is skipped on the next call.
				zoomVer = newZoomVer;
				if (zoomRankList != null)
					zoomRankList.clear();
				if (zoomJson.has("DistrictCode"))
					districtcode = zoomJson.getString("DistrictCode");
				if (zoomJson.has("ZoomLayers")) {
					JSONArray zmRankArray = zoomJson.getJSONArray("ZoomLayers");
					// When ZoomLayers is missing or empty, the old list stays cleared rather than
					// replaced.
					if ((zmRankArray != null) && (zmRankArray.length() > 0)) {
						zoomRankList = new ArrayList();
						for (int i = 0; i < zmRankArray.length(); i++) {
							ZoomRankData zoomRankData = new ZoomRankData();
							zoomRankData.parseJson(zmRankArray.getJSONObject(i));
							zoomRankList.add(zoomRankData);
						}
					}
				}
				bFromJson = true;
			}
		} catch (JSONException jsonexception) {
			jsonexception.printStackTrace();
		}
		return bFromJson;
	}
}
