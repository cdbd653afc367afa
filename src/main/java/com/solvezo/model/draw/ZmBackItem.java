/*
 * Parses one background shape from JSON: name, type, subtype, layer rank and a list of points. The
 * points are scaled from a 320-pixel-wide base to the current screen width.
 */
package com.solvezo.model.draw;

import com.solvezo.LKApplication;
import com.solvezo.model.GeoItem;
import com.solvezo.model.SerializableJson;
import com.solvezo.util.LogUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ZmBackItem implements SerializableJson
{
	private static final long serialVersionUID = 1161567764674196168L;
	public String name;// ->Name
	public int mainType;// ->Type
	public int subType;// ->SubType
	public int layerRank;// ->LayerRank
	public ArrayList zmBackItemPtList;// ->IntCoor

	public final boolean fromJson(JSONObject jsonObj)
	{
		boolean bFromJSONObj = false;
		String[] strs;
		// The point list is replaced on every call, so JSON without IntCoor leaves it empty while
		// the other fields keep their old values.
		zmBackItemPtList = new ArrayList();
		IntPoint pt;
		// For screenWidth 480 the rate is 1.5, so "100,21" becomes (150,31), with the fraction cut
		// off by the int cast.
		float fScreenRate = (float) (LKApplication.screenWidth / 320.0);

		try
		{
			if (jsonObj.has("LayerRank"))
				layerRank = jsonObj.getInt("LayerRank");
			if (jsonObj.has("Name"))
			{
				name = jsonObj.getString("Name");
			}
			if (jsonObj.has("Type"))
				mainType = jsonObj.getInt("Type");
			if (jsonObj.has("SubType"))
				subType = jsonObj.getInt("SubType");
			if (jsonObj.has("IntCoor"))
			{
				strs = jsonObj.getString("IntCoor").split("\\;");
				for (int i = 0; i < strs.length; i++)
				{
					String[] coords;
					coords = strs[i].split("\\,");
					if (coords.length == 2)
					{
						pt = new IntPoint(
								(int) (Integer.valueOf(coords[0]).intValue() * fScreenRate),
								(int) (Integer.valueOf(coords[1]).intValue() * fScreenRate));
						zmBackItemPtList.add(pt);
					}
				}
			}

			// On JSONException false is returned, but fields set before the failing key keep their
			// new values.
			bFromJSONObj = true;
		} catch (JSONException e)
		{
			LogUtil.log(GeoItem.class + "fromJson Exception");
			e.printStackTrace();
		}

		return bFromJSONObj;
	}
}
