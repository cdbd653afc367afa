/*
 * Opens AboutActivity from the More screen on click, using the activity it was built with as both
 * the intent context and the launcher.
 */
package com.solvezo.activity;

import android.content.Intent;
import android.view.View;

import com.solvezo.R;

final class AboutClickListener implements View.OnClickListener {
	final MoreActivity activity;
	AboutClickListener(MoreActivity moreActivity) {
		this.activity = moreActivity;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(activity, AboutActivity.class);
		activity.startActivity(intent);

		// The override only affects the launch just made, so it must follow startActivity; the new
		// screen slides in from the right.
		activity.overridePendingTransition(R.anim.slide_in_right,
				R.anim.slide_out_left);

	}
}
