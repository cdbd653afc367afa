/*
 * Holds one zoom rank's layer data, parsed from a JSON object by parseJson. The bound rect arrives
 * as a string and is kept that way until getBoundRect turns it into a density-scaled Rect. The
 * geo, text and POI lists are filled only from non-empty arrays. Call parseJson with a BoundRect
 * key before calling getBoundRect.
 */
package com.solvezo.model.draw;

import android.graphics.Rect;

import com.solvezo.LKApplication;
import com.solvezo.model.GeoItem;
import com.solvezo.model.SerializableJson;
import com.solvezo.util.LogUtil;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZoomRankData implements SerializableJson, Serializable  {
	
	private static final long serialVersionUID = 3119217902966457108L;
	public String strBoundRect;
	public int layerRank = 0;
	public ArrayList zmGeoList;
	public ArrayList zmPoiList;
	public ArrayList zmTxtList;
		
	/**
	 * @return bound box of target, or null if strBoundRect does not hold four values.
	 */
	public final Rect getBoundRect() {
		String[] sArray;
		Rect rBoundRect = null;
		float fDensity = LKApplication.density;
		
		// Parentheses are stripped and the text split on commas. For example, "(10,20,30,40)" at
		// density 2 gives Rect(10, 20, 60, 80): only right and bottom are scaled. Each of the four
		// parts must be a plain integer.
		sArray = strBoundRect.replaceAll("\\(","").replaceAll("\\)","").split("\\,");
		if (sArray.length ==4) {
			rBoundRect = new Rect(
					Integer.valueOf(sArray[0]),  // left
					Integer.valueOf(sArray[1]),  //top 
					(int)(Integer.valueOf(sArray[2])*fDensity),  //right
					(int)(Integer.valueOf(sArray[3])*fDensity));//bottom
		}		
		return rBoundRect;
	}

	public final boolean parseJson(JSONObject jsonObj) {
		boolean bRetVal = false;
		try {

			// BoundRect
			if (jsonObj.has("BoundRect")) {
				strBoundRect = jsonObj.getString("BoundRect");
			}
			

			// LayerRank
			if (jsonObj.has("LayerRank")) {
				layerRank = jsonObj.getInt("LayerRank");
			}	
			
			JSONArray tmpArray = null;
			
			// GeoLayer
			if (jsonObj.has("GeoLayer")) {
				// A key whose value is not an array throws JSONException, which makes the method
				// return false.
				tmpArray = jsonObj.getJSONArray("GeoLayer");
				// A missing key or an empty array leaves the list as it was, which is null on a
				// fresh object.
				if (tmpArray!=null && tmpArray.length()>0) {
					zmGeoList = new ArrayList();
					for (int i=0; i<tmpArray.length(); i++) {
						ZmGeoItem item = new ZmGeoItem();
						item.fromJson(tmpArray.getJSONObject(i));
						zmGeoList.add(item);
					}
				}
			}

			// TextLayer
			if (jsonObj.has("TextLayer")) {
				tmpArray = jsonObj.getJSONArray("TextLayer");
				if (tmpArray!=null && tmpArray.length()>0) {
					zmTxtList = new ArrayList();
					for (int i=0; i<tmpArray.length(); i++) {
						ZmTxtItem item = new ZmTxtItem();
						item.fromJson(tmpArray.getJSONObject(i));
						zmTxtList.add(item);
					}
				}
			}
			
			// PoiLayer
			if (jsonObj.has("PoiLayer")) {
				tmpArray = jsonObj.getJSONArray("PoiLayer");
				if (tmpArray!=null && tmpArray.length()>0) {
					zmPoiList = new ArrayList();
					for (int i=0; i<tmpArray.length(); i++) {
						ZmPoiItem item = new ZmPoiItem();
						tmpArray.getJSONObject(i);
						ZmPoiItem.isValid();
						zmPoiList.add(item);
					}
				}
			}
			// Reached only if no JSONException was thrown; after a failure, fields parsed before
			// the bad key keep their new values.
			bRetVal = true;

			
	    } catch (JSONException ex) {
			LogUtil.debug(GeoItem.class + "fromJson Exception");
			ex.printStackTrace();
		}    
	    return bRetVal;
	}
	
}
