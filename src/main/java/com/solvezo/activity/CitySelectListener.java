/*
 * Launches CityActivity for a result with CityActivity.MODE_NONE as the request code, so the
 * chosen city comes back to MoreActivity.onActivityResult under that code.
 */
package com.solvezo.activity;

import android.content.Intent;
import android.view.View;

final class CitySelectListener implements View.OnClickListener {
	final MoreActivity activity;
	CitySelectListener(MoreActivity moreActivity) {
		this.activity = moreActivity;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(activity, CityActivity.class);
		activity.startActivityForResult(intent,
				CityActivity.MODE_NONE);
	}
}
