/*
 * Keeps the city's road list parsed from server JSON and parses it again only when the Version
 * string changes. Roads are sorted by the pinyin that StringUtil gives for each name. The primary
 * and secondary lists filter that sorted list by road class, and search ranks name matches through
 * CityGeoItem.
 */
package com.solvezo.model;

import com.solvezo.common.AppConfig;
import com.solvezo.util.LogUtil;
import com.solvezo.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The roads of the current city, in the A–Z order of their pinyin.
 */
public final class City implements Serializable {

	private static final long serialVersionUID = 4155164364315207853L;
	private String version = "";
	private final ArrayList<GeoItem> items = new ArrayList<GeoItem>();
	private boolean loaded = false;

	/**
	 * Re-parses only when Version differs from the stored one, and returns true only then. The
	 * version goes to the city settings first.
	 */
	final boolean fromJson(JSONObject json) {
		try {
			String newVersion = json.getString("Version");
			// The version is stored in the city settings before the comparison, so it is recorded
			// even when nothing changes.
			AppConfig.CitySettings.setQueryVersion(newVersion);
			if (newVersion.equals(version)) {
				LogUtil.log("City GeoItem Not Change, Do Nothing");
				return false;
			}
			version = newVersion;
			// Items are replaced, not merged.
			items.clear();
			JSONArray roads = json.getJSONArray("Roads");
			for (int i = 0; i < roads.length(); i++) {
				GeoItem item = new GeoItem("", "", 3);
				item.parse(roads.getJSONObject(i));
				items.add(item);
			}
			// Each name is transliterated once, not on every comparison.
			final Map<GeoItem, String> pinyin = new IdentityHashMap<GeoItem, String>();
			for (GeoItem item : items) {
				pinyin.put(item, StringUtil.toPinyin(item.getName()));
			}
			Collections.sort(items, new Comparator<GeoItem>() {
				@Override
				public int compare(GeoItem a, GeoItem b) {
					// String.compareTo orders by character code, so the order follows the pinyin
					// strings exactly, case included.
					return pinyin.get(a).compareTo(pinyin.get(b));
				}
			});
			// loaded becomes true after the first full parse and nothing here sets it back to
			// false.
			loaded = true;
			return true;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// A JSON error prints its stack trace and is reported as no change.
		return false;
	}

	public final boolean isLoaded() {
		return loaded;
	}

	/**
	 * Returns the live list, not a copy.
	 */
	public final ArrayList getGeoItems() {
		return items;
	}

	/**
	 * Builds a new list on every call and keeps the sorted order of items.
	 */
	private ArrayList getList(int roadClass) {
		ArrayList list = new ArrayList();
		for (GeoItem item : items) {
			if (item.getRoadClass() == roadClass) {
				list.add(item);
			}
		}
		return list;
	}

	public final ArrayList getPrimaryList() {
		return getList(1);
	}

	public final ArrayList getSecondaryList() {
		return getList(2);
	}

	/**
	 * The roads of the tab (0 primary, 1 secondary, any other all) whose name holds the text,
	 * those that hold it earlier first; null when none does.
	 */
	public final ArrayList search(String text, int tab) {
		// Any tab other than 0 or 1 searches the live items list itself.
		ArrayList list = tab == 0 ? getPrimaryList() : tab == 1 ? getSecondaryList() : items;
		ArrayList<CityGeoItem> found = new ArrayList<CityGeoItem>();
		for (Object o : list) {
			GeoItem item = (GeoItem) o;
			// An empty text matches every road at position 0.
			int order = item.getName().indexOf(text);
			if (order >= 0) {
				found.add(new CityGeoItem(this, item, order));
			}
		}
		if (found.isEmpty()) {
			return null;
		}
		// Collections.sort is stable, so entries that CityGeoItem ranks as equal stay in pinyin
		// order.
		Collections.sort(found);
		ArrayList result = new ArrayList();
		for (CityGeoItem cityItem : found) {
			result.add(cityItem.item);
		}
		return result;
	}
}
