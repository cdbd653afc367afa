/*
 * Builds ad records from JSON objects and tests whether a screen point falls inside a rectangle
 * assigned to an ad later. parseList turns each array element into one Advertisement and skips any
 * element whose required keys are missing, so the list it returns can be shorter than the array.
 * Hit testing depends on setBounds having been called first; until then isInBounds returns false
 * for every point.
 */
package com.solvezo.model;

import java.util.ArrayList;
import java.util.List;

import com.solvezo.util.LogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Advertisement {

	private String content; // 广告内容

	private int positionX; // 页面 X
	private int positionY; // 页面 Y
	private double adLon; // 原始广告商经度
	private double adLat; // 原始广告商纬度
	private double userLon; // 用户所在经度
	private double userLat; // 用户所在纬度
	private String logoImageUrl; // 广告商 Logo 地址
	private String webUrl; // 广告商地址
	private int type; // 类型

	/**
	 * Content, PositionX, PositionY, Type, UserLon and UserLat are required, and a missing one
	 * throws JSONException. The ad coordinates and the logo and web URLs are optional and stay 0
	 * or null when absent. A null object leaves every field at its default instead of throwing.
	 */
	public Advertisement(JSONObject jsonObj) throws JSONException {
		if (jsonObj != null) {
			this.content = jsonObj.getString("Content");
			this.positionX = jsonObj.getInt("PositionX");
			this.positionY = jsonObj.getInt("PositionY");
			if (jsonObj.has("AdLon")) {
				this.adLon = jsonObj.getDouble("AdLon");
			}
			if (jsonObj.has("AdLat")) {
				this.adLat = jsonObj.getDouble("AdLat");
			}
			if (jsonObj.has("LogoImageUrl")) {
				this.logoImageUrl = jsonObj.getString("LogoImageUrl");
			}
			if (jsonObj.has("WebUrl")) {
				this.webUrl = jsonObj.getString("WebUrl");
			}
			this.type = jsonObj.getInt("Type");

			this.userLon = jsonObj.getDouble("UserLon");
			this.userLat = jsonObj.getDouble("UserLat");
		}
	}

	public final double getAdLat() {
		return adLat;
	}

	public final double getAdLon() {
		return adLon;
	}

	public final String getContent() {
		return content;
	}

	public final double getUserLat() {
		return userLat;
	}

	public final double getUserLon() {
		return userLon;
	}

	public final String getLogoImageUrl() {
		return logoImageUrl;
	}

	public final int getPositionX() {
		return positionX;
	}

	public final int getPositionY() {
		return positionY;
	}

	/**
	 * Never returns null: a null or empty array gives an empty list. An element that fails to
	 * parse is logged and left out, so the remaining elements still load.
	 */
	public static List parseList(JSONArray jsonArray) {
		List adList = new ArrayList();

		if (jsonArray == null || jsonArray.length() == 0) {
			return adList;
		}

		for (int i = 0; i < jsonArray.length(); i++) {
			try {
				adList.add(new Advertisement(jsonArray.getJSONObject(i)));
			} catch (JSONException e) {
				LogUtil.info("Advertisement ERROR", e);
			}
		}

		return adList;
	}

	private AdBounds bounds; // 区域边界

	/**
	 * Replaces any earlier rectangle, and passes the ad itself along with the four edges.
	 */
	public final void setBounds(int l, int t, int r, int b) {
		bounds = new AdBounds(this, l, t, r, b);
	}

	public final boolean isInBounds(int x, int y) {
		// All four edges are inclusive, so a point lying exactly on an edge counts as inside.
		if (bounds != null && x <= bounds.getRight() && x >= bounds.getLeft() && y <= bounds.getBottom() && y >= bounds.getTop()) {
			return true;
		} else {
			return false;
		}
	}

	public final int getType() {
		return type;
	}
}
