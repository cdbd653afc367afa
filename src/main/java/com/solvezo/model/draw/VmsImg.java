/*
 * Parses a VMS image description from JSON into a car-arrow point and two lists of polylines, on
 * top of what the base class parses. Coordinates are kept as given with no screen scaling, and the
 * image size is fixed at 480 by 690. When a key is absent, the earlier value or list is kept.
 */
package com.solvezo.model.draw;

import com.solvezo.util.LogUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class VmsImg extends ImgBase
{
	private static final long serialVersionUID = -336483003057616987L;
	public IntPoint mCarArw = null;//当前点
	public ArrayList mSideRoadArrowList = null;
	public ArrayList mEndRoadArrowList = null;

	public VmsImg()
	{
		nImgWidth = 480;
		nImgHeight = 690;
	}

	@Override
	public final boolean parseJson(JSONObject jsonObj)
	{
		// The base result is ignored, and the size set just below overrides any size the base set.
		super.parseJson(jsonObj);
		String[] strs;
		nImgWidth = 480;
		nImgHeight = 690;

		try
		{
			if (jsonObj.has("CarArrow"))
			{
				// Only a value of exactly two parts sets mCarArw, so "12,34" gives (12,34);
				// anything else leaves the old point.
				strs = jsonObj.getString("CarArrow").split("\\,");
				if (strs.length == 2)
				{
					mCarArw = new IntPoint(Integer.valueOf(strs[0]).intValue(),
							Integer.valueOf(strs[1]).intValue());
				}
			}
			if (jsonObj.has("SideRoadArrow"))
			{
				String[] list;
				mSideRoadArrowList = new ArrayList();
				// Polylines are split by "|", points by ";" and coordinates by ",", so
				// "1,2;3,4|5,6" gives two polylines, (1,2)-(3,4) and (5,6). A point without
				// exactly two parts is dropped, so a polyline can end up empty. A non-numeric
				// coordinate throws NumberFormatException, which is not caught here.
				list = jsonObj.getString("SideRoadArrow").split("\\|");
				for (int i = 0; i < list.length; i++)
				{
					String[] points;
					ArrayList ptList = new ArrayList();
					points = list[i].split("\\;");
					for (int j = 0; j < points.length; j++)
					{
						String[] coords;
						coords = points[j].split("\\,");
						if (coords.length == 2)
							ptList.add(new IntPoint(Integer.valueOf(coords[0])
									.intValue(), Integer.valueOf(coords[1])
									.intValue()));
					}
					PolylineItem polylineItem = new PolylineItem("", ptList);
					mSideRoadArrowList.add(polylineItem);
				}
			}
			if (jsonObj.has("EndRoadArrow"))
			{
				String[] list;
				mEndRoadArrowList = new ArrayList();
				// Same format and rules as SideRoadArrow.
				list = jsonObj.getString("EndRoadArrow").split("\\|");
				for (int i = 0; i < list.length; i++)
				{
					String[] points;
					ArrayList ptList = new ArrayList();
					points = list[i].split("\\;");
					for (int j = 0; j < points.length; j++)
					{
						String[] coords;
						coords = points[j].split("\\,");
						if (coords.length == 2)
							ptList.add(new IntPoint(Integer.valueOf(coords[0])
									.intValue(), Integer.valueOf(coords[1])
									.intValue()));
					}
					PolylineItem polylineItem = new PolylineItem("", ptList);
					mEndRoadArrowList.add(polylineItem);
				}
			}
			return true;
		} catch (JSONException e)
		{
			LogUtil.logError(e.getMessage() + ":" + jsonObj.toString(), e);
			return false;
		}
	}
}
