package com.solvezo.activity;

import android.content.Intent;
import android.view.View;

import com.solvezo.R;

final class UserSettingClickListener implements View.OnClickListener {
	final MoreActivity activity;
	UserSettingClickListener(MoreActivity moreActivity) {
		this.activity = moreActivity;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(activity, UserSettingActivity.class);
		// The avatar request code routes the result back to MoreActivity. UserSettingActivity sets
		// RESULT_OK only after a successful save.
		activity.startActivityForResult(intent, activity.avatarRequestCode);

		activity.overridePendingTransition(R.anim.slide_in_right,
				R.anim.slide_out_left);
	}
}
