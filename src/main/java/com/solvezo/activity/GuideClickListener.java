/*
 * Opens GuideActivity from the More screen, slides it in from the right, and records analytics
 * event 50 after the launch.
 */
package com.solvezo.activity;

import android.content.Intent;
import android.view.View;

import com.solvezo.LKApplication;
import com.solvezo.R;

final class GuideClickListener implements View.OnClickListener {
	final MoreActivity activity;
	GuideClickListener(MoreActivity moreActivity) {
		this.activity = moreActivity;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(activity, GuideActivity.class);
		activity.startActivity(intent);

		// The transition override must come right after startActivity because it only affects the
		// launch just made.
		activity.overridePendingTransition(R.anim.slide_in_right,
				R.anim.slide_out_left);

		LKApplication.logEvent(50);
	}
}
