/*
 * Resets the shared TrendPlayer before preparing the tapped trend, and starts it on a new thread
 * only when preparation succeeds.
 */
package com.solvezo.activity;

import android.view.View;
import android.widget.AdapterView;

import com.solvezo.TrendPlayer;
import com.solvezo.model.TrendBase;

/**
 * A tap on a row stops what is playing and plays that trend.
 */
final class TrendItemClickListener implements AdapterView.OnItemClickListener {

	final LiveActivity activity;

	TrendItemClickListener(LiveActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		TrendPlayer player = TrendPlayer.getInstance();
		player.reset();
		if (player.prepareWithTrend((TrendBase) parent.getItemAtPosition(position))) {
			// Each successful tap starts a fresh thread that runs the same player instance.
			new Thread(player).start();
		}
	}
}
