/*
 * Adds point layers to the base drawing data of a map image: junctions, transition nodes,
 * direction arrows and a north arrow. Each layer arrives as a string of semicolon-separated points
 * whose coordinates are comma-separated, and a layer stays null when its key is absent. The base
 * class parses size, ID, polylines and text first. Its result is ignored, so a failure there still
 * lets these layers load.
 */
package com.solvezo.model.draw;

import android.graphics.Point;

import com.solvezo.util.LogUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 地图数据。
 *
 */
public class GeoImg extends ImgBase {

	private static final long serialVersionUID = -4425823650373150567L;
	public IntPoint mNorthArw = null; // 北箭头
	public ArrayList mBigNodeList = null ; // 交叉点
	public ArrayList mSmallNodeList = null; // 过渡点
	public ArrayList mDirectionArrowList = null; // 方向箭头
	
	@Override
	public final boolean parseJson(JSONObject json) {
		// Only JSONException is caught; a non-integer coordinate raises NumberFormatException to
		// the caller.
		super.parseJson(json);
		
		try {
			// 交叉点
			if (json.has("BigNode")) {
				String strBigNode = json.getString("BigNode");
				// For "10,20;30,40;5", two points are kept; the group without exactly two parts is
				// skipped.
				String[] nodeofBigNode = strBigNode.split("\\;");
				mBigNodeList = new ArrayList();
				for (int i = 0; i < nodeofBigNode.length; i++) {
					String[] strPointBigNode = nodeofBigNode[i].split("\\,");
					if (strPointBigNode.length == 2) {
						IntPoint oPt = new IntPoint(Integer.valueOf(strPointBigNode[0]), Integer
								.valueOf(strPointBigNode[1]));
						mBigNodeList.add(oPt);
					}
				}
			}

			// 过渡点
			if (json.has("SmallNode")) {
				String strSmallNode = json.getString("SmallNode");
				String[] nodeofSmallNode = strSmallNode.split("\\;");
				mSmallNodeList = new ArrayList();
				for (int i = 0; i < nodeofSmallNode.length; i++) {
					String[] strPtSmallNode = nodeofSmallNode[i].split("\\,");
					if (strPtSmallNode.length == 2) {
						IntPoint oPt = new IntPoint(Integer.valueOf(strPtSmallNode[0]), Integer
								.valueOf(strPtSmallNode[1]));
						mSmallNodeList.add(oPt);
					}
				}
			}

			// 方向箭头
			if (json.has("DirectionArrow")) {
				String strArrow = json.getString("DirectionArrow");
				String[] nodeofArrow = strArrow.split("\\;");
				mDirectionArrowList = new ArrayList();
				for (int i = 0; i < nodeofArrow.length; i++) {
					String[] oDirectionArrow = nodeofArrow[i].split("\\,");
					// An arrow group needs three parts, x, y and a rank: "100,200,3" becomes point
					// (100,200) paired with 3.
					if (oDirectionArrow.length == 3) {
						Point oPt = new Point(Integer.valueOf(oDirectionArrow[0]), Integer.valueOf(oDirectionArrow[1]));
						RankedPoint oRankedPoint = new RankedPoint(oPt, Integer.valueOf(oDirectionArrow[2]));
						mDirectionArrowList.add(oRankedPoint);
					}
				}
			}

			// 北箭头
			if (json.has("NorthArrow")) {
				String strNorthArrow = json.getString("NorthArrow");
				String[] sArrowPosition = strNorthArrow.split("\\,");
				// A value without exactly two parts leaves mNorthArw null.
				if (sArrowPosition.length == 2) {
					mNorthArw = new IntPoint(Integer.valueOf(sArrowPosition[0]), Integer.valueOf(sArrowPosition[1]));
				}
			}

			return true;
		} catch (JSONException e) {
			LogUtil.error(e.getMessage() + ":" + json.toString(), e);
			return false;
		}
	}

}
