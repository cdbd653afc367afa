/*
 * Holds a point-of-interest type and point, both private with no accessors; isValid is static and
 * returns true.
 */
package com.solvezo.model.draw;

import com.solvezo.model.SerializableJson;

import java.io.Serializable;

public class ZmPoiItem implements SerializableJson, Serializable
{
	private static final long serialVersionUID = 5436911115823974664L;
	private String zmPoiType;
	private IntPoint zmPt;

	public ZmPoiItem()
	{
		zmPoiType = "";
		zmPt = null;
	}

	public static boolean isValid()
	{
		return true;
	}
}
