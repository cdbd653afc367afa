/*
 * Holds the drawing data that map images share, namely size, an ID carrying a type digit, line
 * segments and text labels, and fills it from JSON. Subclasses call parseJson first and then read
 * their own layers. Each element of PolylineLayer and TextLayer goes to its own item parser, whose
 * result is not checked, so a failing element is still added with whatever it managed to parse.
 */
package com.solvezo.model.draw;

import com.solvezo.model.SerializableJson;
import com.solvezo.util.LogUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绘制区域的基础属性。
 *
 */
public class ImgBase implements SerializableJson {
	
	private static final long serialVersionUID = -7936484304328835497L;
	public int nImgWidth = 0; // 背景图宽度
	public int nImgHeight = 0; // 背景图高度
	public ArrayList mPolylineList = null;  // 线段集
	public ArrayList mTxtList = null; // 文本集
	public String mGeoID = "";
	public int mGeoType; // 地图类别，取自 GeoID 的第 8 位
	
	/**
	 * 解析 Json 对象。
	 */
	public boolean parseJson(JSONObject json) {
		try {
			// Size
			if (json.has("ImgWidth")) {
				this.nImgWidth = json.getInt("ImgWidth");
			}
			if (json.has("ImgHeight")) {
				this.nImgHeight = json.getInt("ImgHeight");
			}
			if (json.has("GeoID")) {
				mGeoID = json.getString("GeoID");
				// Takes the single character at index 7: an ID "ABCDEFG3XY" gives type 3. An ID
				// shorter than eight characters throws StringIndexOutOfBoundsException, and a
				// non-digit throws NumberFormatException; neither is caught here.
				String strTempImgKey = mGeoID.substring(7, 8);
				mGeoType = Integer.valueOf(strTempImgKey);
			}

			// PolylineLayer
			if (json.has("PolylineLayer")) {
				JSONArray geoPolylineLayer = json.getJSONArray("PolylineLayer");
				// An empty array leaves the list null rather than creating an empty one.
				if (geoPolylineLayer != null && geoPolylineLayer.length() > 0) {
					this.mPolylineList = new ArrayList();

					for (int i = 0; i < geoPolylineLayer.length(); i++) {
						PolylineItem item = new PolylineItem();
						item.parseJson(geoPolylineLayer.getJSONObject(i));
						this.mPolylineList.add(item);
					}
				}
			}

			// TextLayer
			if (json.has("TextLayer")) {
				JSONArray geoTextLayer = json.getJSONArray("TextLayer");
				if (geoTextLayer != null && geoTextLayer.length() > 0) {
					this.mTxtList = new ArrayList();

					for (int i = 0; i < geoTextLayer.length(); i++) {
						NoteTextItem item = new NoteTextItem();
						item.parseJson(geoTextLayer.getJSONObject(i));
						this.mTxtList.add(item);
					}
				}
			}
			
			// True even when every optional key was absent; false only after a JSONException.
			return true;
		} catch (JSONException e) {
			LogUtil.error(e.getMessage() + ":" + json.toString(), e);
			return false;
		}
	}

}
