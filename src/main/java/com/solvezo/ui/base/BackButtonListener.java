/*
 * Back header button handler: ignores clicks on the home screen, otherwise runs the activity's
 * back listener, or finishes the activity with a slide-to-the-right transition when none is set.
 */
package com.solvezo.ui.base;

import android.view.View;

import com.solvezo.HomeActivity;

final class BackButtonListener implements View.OnClickListener {
	final HeaderBarActivity activity;

	BackButtonListener(HeaderBarActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View select) {
		// 如果是首页(HomeActivity)，则直接return
		if (activity.getClass() == HomeActivity.class) {
			return;
		}

		if (activity.backListener == null) {
			activity.finish();
            activity.overridePendingTransition(
                    android.R.anim.slide_in_left,
                    android.R.anim.slide_out_right);
		} else {
			activity.backListener.onClick(select);
		}
	}
}
