/*
 * Opens PushActivity from the More screen on click; no transition override follows, so the
 * platform default animation is used.
 */
package com.solvezo.activity;

import android.content.Intent;
import android.view.View;

final class PushClickListener implements View.OnClickListener {
	final MoreActivity activity;
	PushClickListener(MoreActivity moreActivity) {
		this.activity = moreActivity;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(activity, PushActivity.class);
		activity.startActivity(intent);
	}
}
