/*
 * Holds a city, a geo item and an order value, and sorts ascending by that value.
 */
package com.solvezo.model;

public final class CityGeoItem implements Comparable  {
	
	final City city;	
	GeoItem item;
	int order;
	
	public CityGeoItem (City city, GeoItem item, int order) {
		this.city = city;
		this.item = item;
		this.order = order;
	}

	@Override
	public final int compareTo(Object o) {
		CityGeoItem other = (CityGeoItem) o;
        // Negative when this order is smaller: 2 against 5 gives -3.
        return order - other.order;
	}

}
