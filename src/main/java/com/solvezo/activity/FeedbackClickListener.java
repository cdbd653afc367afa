/*
 * On click, passes the More screen to c_2.a and then records analytics event 53 through
 * LKApplication.logEvent.
 */
package com.solvezo.activity;

import android.view.View;

import com.solvezo.LKApplication;
import com.umeng.fb.c_2;

final class FeedbackClickListener implements View.OnClickListener {
	final MoreActivity activity;
	FeedbackClickListener(MoreActivity moreActivity) {
		this.activity = moreActivity;
	}

	public final void onClick(View view) {
		c_2.a(activity);
		LKApplication.logEvent(53);
	}
}
