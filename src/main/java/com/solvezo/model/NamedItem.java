/*
 * Supplies an item's name, whose first letter GroupedList uses for initials, and an index key.
 */
package com.solvezo.model;

public interface NamedItem {
	
	public abstract String getIndexKey ();
	
	public abstract String getName (); 
	
}
