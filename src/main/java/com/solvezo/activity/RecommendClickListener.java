/*
 * Opens RecommentActivity from the More screen on click and overrides the transition right after
 * the launch so the new screen slides in from the right.
 */
package com.solvezo.activity;

import android.content.Intent;
import android.view.View;

import com.solvezo.R;

final class RecommendClickListener implements View.OnClickListener {
	final MoreActivity activity;

	RecommendClickListener(MoreActivity moreActivity) {
		this.activity = moreActivity;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(activity, RecommentActivity.class);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.slide_in_right,
				R.anim.slide_out_left);
	}
}
