package com.solvezo.model.draw;

import com.solvezo.common.AppConfig;
import com.solvezo.model.SerializableJson;
import com.solvezo.util.LogUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZoomBack implements SerializableJson {
	private static final long serialVersionUID = -7350434605201873724L;
	private String zoomBackVer;// ->Version
	private ArrayList zmBackItemList;// ->Rivers

	public ZoomBack() {
		zmBackItemList = null;
		zoomBackVer = "";
	}

	public ZoomBack(String ver) {
		this();
		zoomBackVer = ver;
	}

	public final void clearItems() {
		if (zmBackItemList != null)
			zmBackItemList.clear();
	}

	/**
	 * Re-parses only when Version differs from the stored one, and returns true only then. A
	 * missing Version throws and returns false. The new version is kept, and written to city
	 * settings, only once Rivers has parsed, so a failed parse is tried again.
	 */
	public final boolean fromJson(JSONObject jsonObj) {
		boolean bFromJson = false;
		try {
			String newZmBackVer = jsonObj.getString("Version"); // Version
			if (newZmBackVer.equals(zoomBackVer)) { // 版本没有变化
				LogUtil.log("City GeoItem Not Change, Do Nothing");
			} else { // 版本有变化
				// Old items are cleared. If Rivers is missing or empty, the cleared list, or null,
				// remains.
				clearItems();
				if (jsonObj.has("Rivers")) // 后景矢量Rivers
				{
					JSONArray riversArray = jsonObj.getJSONArray("Rivers");
					if ((riversArray != null) && (riversArray.length() > 0)) {
						zmBackItemList = new ArrayList();
						for (int i = 0; i < riversArray.length(); i++) {
							ZmBackItem zmBackItem = new ZmBackItem();
							// The item's parse result is ignored, so it is added with whatever
							// fields it managed to read.
							zmBackItem.fromJson(riversArray.getJSONObject(i));
							zmBackItemList.add(zmBackItem);
						}
					}
				}
				zoomBackVer = newZmBackVer;
				AppConfig.CitySettings.setZoomBackVersion(newZmBackVer);
				bFromJson = true;
			}
		} catch (JSONException jsonException) {
			jsonException.printStackTrace();
		}
		return bFromJson;
	}

	public final ArrayList getZmBackItems() {
		return zmBackItemList;
	}
}
