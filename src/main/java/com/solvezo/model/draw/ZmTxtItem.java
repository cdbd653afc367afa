/*
 * Holds a map text label: its string, a screen-scaled anchor point, a direction and a class,
 * filled from JSON by fromJson.
 */
package com.solvezo.model.draw;

import com.solvezo.LKApplication;
import com.solvezo.model.GeoItem;
import com.solvezo.model.SerializableJson;
import com.solvezo.util.LogUtil;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ZmTxtItem implements SerializableJson, Serializable
{
	private static final long serialVersionUID = 4676725643162409122L;
	public String zmTxtName;// Text("")
	public IntPoint zmTxtPt;// Position
	public int zmTxtAngle;// Direction
	public int zmTxtClass;// Class

	public ZmTxtItem()
	{
		zmTxtName = "";
		zmTxtPt = null;
		zmTxtAngle = 0;
		zmTxtClass = 0;
	}

	/**
	 * Missing keys keep their current values. Returns false when parsing fails.
	 */
	public final boolean fromJson(JSONObject jsonObj)
	{
		try
		{
			// Position is scaled from the 320-pixel base width; with screenWidth 480 the rate is
			// 1.5, so "40,10" becomes (60,15).
			float fScreenRate = (float) (LKApplication.screenWidth / 320.0);
			if (jsonObj.has("Text"))
				zmTxtName = jsonObj.getString("Text");
			if (jsonObj.has("Position"))
			{
				String[] strs;
				strs = jsonObj.getString("Position").split("\\,");
				// A Position without exactly two parts leaves the previous point unchanged.
				if (strs.length == 2)
				{
					zmTxtPt = new IntPoint(
							(int) (Integer.valueOf(strs[0]).intValue() * fScreenRate),
							(int) (fScreenRate * Integer.valueOf(strs[1]).intValue()));
				}
			}
			if (jsonObj.has("Direction"))
				zmTxtAngle = jsonObj.getInt("Direction");
			if (jsonObj.has("Class"))
				zmTxtClass = jsonObj.getInt("Class");
			return true;
		} catch (JSONException e)
		{
			LogUtil.log(GeoItem.class + "fromJson Exception");
			e.printStackTrace();
		}
		return false;
	}
}
