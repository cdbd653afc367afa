/*
 * Opens HelpActivity from the More screen, slides it in from the right, and records analytics
 * event 51 after the launch.
 */
package com.solvezo.activity;

import android.content.Intent;
import android.view.View;

import com.solvezo.LKApplication;
import com.solvezo.R;

final class HelpClickListener implements View.OnClickListener {
	final MoreActivity activity;
	HelpClickListener(MoreActivity moreActivity) {
		this.activity = moreActivity;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(activity, HelpActivity.class);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.slide_in_right,
				R.anim.slide_out_left);

		LKApplication.logEvent(51);
	}
}
