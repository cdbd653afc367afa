/*
 * Declares four void, no-argument callbacks, named for home data and overlay events, for
 * implementers to supply.
 */
package com.solvezo;

public interface HomeListener {

	void onDataChanged();
	
	void onDataLoaded();
	
	void onVmsUpdated();
	
	void onOverlayRefresh();
}
