/*
 * Holds a map line or shape: an ID, a class, a stated point count and a list of screen-scaled
 * points. fromJson fills the points from a "x,y;x,y" string, and getBounds then reports the box
 * around them.
 */
package com.solvezo.model.draw;

import android.graphics.Rect;

import com.solvezo.LKApplication;
import com.solvezo.model.GeoItem;
import com.solvezo.model.SerializableJson;
import com.solvezo.util.LogUtil;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ZmGeoItem implements SerializableJson, Serializable
{
	private static final long serialVersionUID = 4921538032009980431L;
	public String zmGeoId;// MainSectionID("")
	public int zmGeoType; // Class(1)
	public int zmGeoLinePtsNum;// LinePtsNum(0)
	public ArrayList zmPtList;// Points(IntPoint)

	public ZmGeoItem()
	{
		zmGeoId = "";
		zmGeoType = 1;
		zmGeoLinePtsNum = 0;
		// Stays null until fromJson runs, and getBounds throws NullPointerException while it is
		// null.
		zmPtList = null;
	}

	/**
	 * Scans every point for the smallest and largest x and y, so (3,8), (1,5) and (4,2) give
	 * Rect(1,2,4,8). An empty list gives Rect(0,0,0,0).
	 */
	public final Rect getBounds()
	{
		int minX = 0, minY = 0, maxX = 0, maxY = 0;

		for (int i = 0; i < zmPtList.size(); i++)
		{
			// The first point seeds all four bounds, so negative coordinates need no special start
			// values.
			if (i == 0)
			{
				minX = ((IntPoint) zmPtList.get(i)).x;
				minY = ((IntPoint) zmPtList.get(i)).y;
				maxX = ((IntPoint) zmPtList.get(i)).x;
				maxY = ((IntPoint) zmPtList.get(i)).y;
			}
			else
			{
				if (minX > ((IntPoint) zmPtList.get(i)).x)
				{
					minX = ((IntPoint) zmPtList.get(i)).x;
				}
				if (minY > ((IntPoint) zmPtList.get(i)).y)
				{
					minY = ((IntPoint) zmPtList.get(i)).y;
				}
				if (maxX < ((IntPoint) zmPtList.get(i)).x)
				{
					maxX = ((IntPoint) zmPtList.get(i)).x;
				}
				if (maxY < ((IntPoint) zmPtList.get(i)).y)
				{
					maxY = ((IntPoint) zmPtList.get(i)).y;
				}
			}
		}

		return new Rect(minX, minY, maxX, maxY);
	}

	public final boolean fromJson(JSONObject jsonObj)
	{
		boolean bFromJSONObj = false;
		String[] strs;
		zmPtList = new ArrayList();
		IntPoint pt;
		// Uses the same scaling as background items: screenWidth 640 gives 2.0, so "10,7" becomes
		// (20,14).
		float fScreenRate = (float) (LKApplication.screenWidth / 320.0);

		try
		{
			if (jsonObj.has("MainSectionID"))
				zmGeoId = jsonObj.getString("MainSectionID");
			if (jsonObj.has("Class"))
				zmGeoType = jsonObj.getInt("Class");
			if (jsonObj.has("LinePtsNum"))
				zmGeoLinePtsNum = jsonObj.getInt("LinePtsNum");
			if (jsonObj.has("Points"))
			{
				strs = jsonObj.getString("Points").split("\\;");
				for (int i = 0; i < strs.length; i++)
				{
					String[] coords;
					coords = strs[i].split("\\,");
					// Entries without exactly two parts are skipped.
					if (coords.length == 2)
					{
						pt = new IntPoint(
								(int) (Integer.valueOf(coords[0]).intValue() * fScreenRate),
								(int) (Integer.valueOf(coords[1]).intValue() * fScreenRate));
						zmPtList.add(pt);
					}
				}
			}

			bFromJSONObj = true;
		} catch (JSONException e)
		{
			LogUtil.log(GeoItem.class + "fromJson Exception");
			e.printStackTrace();
		}

		return bFromJSONObj;
	}
}
