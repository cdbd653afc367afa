package com.solvezo.activity;

import android.view.View;

/**
 * Click handler that only calls the activity's pickImage.
 */
final class UserSettingClickListener2 implements View.OnClickListener {
    final UserSettingActivity activity;

    UserSettingClickListener2(UserSettingActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onClick(View view) {
        this.activity.pickImage();
    }
}
