/*
 * Holds one map item that can be built directly, filled from server JSON, and serialized with
 * whatever list holds it. Identity is the geo id alone: equals and hashCode ignore name, type,
 * class, order and speeds. Two copies of one road with different speeds therefore count as the
 * same item in lists and hash maps.
 */
package com.solvezo.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A road, bridge or business of the city: its name, geo id, kind (1 business, 2 bridge, 3 road),
 * class (1 primary, 2 secondary), order in the city's list and its current speeds.
 */
public final class GeoItem implements NamedItem, Serializable {

	private static final long serialVersionUID = 1L;
	private String name;
	private String geoId;
	private int type;
	/**
	 * Defaults to 1. Like index and mTrafficSpeeds, it keeps its current value when parse finds no
	 * key for it.
	 */
	private int roadClass = 1;
	private int index;
	/**
	 * "speed,status" pairs separated by ';', as the server sends them.
	 */
	public String mTrafficSpeeds = "";

	public GeoItem(String name, String geoId, int type) {
		this.name = name;
		this.geoId = geoId;
		this.type = type;
	}

	/**
	 * Reads GeoID and Name, and Class, Order and TrafficSpeeds when present.
	 */
	public final void parse(JSONObject json) throws JSONException {
		// getString throws JSONException when GeoID or Name is missing. A missing Name leaves the
		// new geoId already set.
		geoId = json.getString("GeoID");
		name = json.getString("Name");
		roadClass = json.optInt("Class", roadClass);
		index = json.optInt("Order", index);
		mTrafficSpeeds = json.optString("TrafficSpeeds", mTrafficSpeeds);
	}

	public final JSONObject toJson() throws JSONException {
		// Writes only id, name and class. Parsing this output into an existing item keeps that
		// item's order and speeds, and type is never read from JSON.
		return new JSONObject().put("GeoID", geoId).put("Name", name).put("Class", roadClass);
	}

	@Override
	public final String getName() {
		return name;
	}

	@Override
	public final String getIndexKey() {
		return name;
	}

	public final String getGeoId() {
		return geoId;
	}

	public final int getType() {
		return type;
	}

	public final int getRoadClass() {
		return roadClass;
	}

	public final int getIndex() {
		return index;
	}

	@Override
	public final boolean equals(Object o) {
		// Compares geo ids only, in step with hashCode below.
		return o instanceof GeoItem && geoId.equals(((GeoItem) o).geoId);
	}

	@Override
	public final int hashCode() {
		return geoId.hashCode();
	}
}
