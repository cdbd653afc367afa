/*
 * Callbacks for a trend's playback start, end and error, and for a loaded batch of trends passed
 * as a raw ArrayList.
 */
package com.solvezo;

import com.solvezo.model.TrendBase;

import java.util.ArrayList;

public interface TrendListener {
	public void onTrendPlayStart(TrendBase trend);

	public void onTrendPlayEnd(TrendBase trend);

	public void onTrendPlayError(TrendBase trend);

	public void onTrendsLoaded(final ArrayList trends);
}
