/*
 * Describes one line of a map image: an ID, its point list, a traffic status and a width. It is
 * built either from JSON or directly from an ID and points. Direct construction uses width 2; the
 * no-argument path starts at 0 and takes the width from JSON.
 */
package com.solvezo.model.draw;

import com.solvezo.model.SerializableJson;
import com.solvezo.util.LogUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 折线。
 */
public class PolylineItem implements SerializableJson {

	private static final long serialVersionUID = -8748553636204241773L;

	public String lineID = ""; // 道路 ID
	public int mTrafficStatus = 0; // 路况情况
	public int mTrafficSpeed = 0; // 路况速度
	public ArrayList ptsList = null; // 座标点集
	public int nLineWid = 0; // 线宽
	
	public PolylineItem() {
		ptsList = null;
		nLineWid = 0;
	}
	
	public PolylineItem (String lineID, ArrayList ptsList) {
		this.lineID = lineID;
		this.ptsList = ptsList;

		this.nLineWid = 2;
	}

	public final boolean parseJson(JSONObject json) {
		try {

			// MainSectionID
			if (json.has("MainSectionID")) {
				lineID = json.getString("MainSectionID");
			}

			// Points
			if (json.has("Points")) {
				// "0,0;10,5;20" gives two points; a part that does not form a pair is dropped.
				String[] locationData = json.getString("Points").split("\\;");

				ptsList = new ArrayList();
				for (int i = 0; i < locationData.length; i++) {
					String[] oPoint = locationData[i].split("\\,");
					if (oPoint.length == 2) {
						IntPoint point = new IntPoint(Integer.valueOf(oPoint[0]), Integer.valueOf(oPoint[1]));
						ptsList.add(point);
					}
				}
			}

			// TrafficSpeeds 路况信息
			if (json.has("TrafficSpeeds")) {
				// Only the second comma-separated value is kept, as the status: "35,2" sets status
				// 2, and mTrafficSpeed is not set. A value without a comma throws
				// ArrayIndexOutOfBoundsException, which is not caught here.
				String[] speedParts = json.getString("TrafficSpeeds").split("\\,");
				this.mTrafficStatus = Integer.valueOf(speedParts[1]);
			}

			// Width 线宽
			if (json.has("Width")) {
				this.nLineWid = json.getInt("Width");
			}

			return true;
		} catch (JSONException e) {
			LogUtil.error(e.getMessage() + ":" + json.toString(), e);
			return false;
		}
	}

}
