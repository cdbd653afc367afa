/*
 * Lets a view's click start UserSettingActivity's image picking; the clicked view itself is not
 * used.
 */
package com.solvezo.activity;

import android.view.View;

/**
 * Click handler that only calls the activity's pickImage.
 */
final class AvatarClickListener implements View.OnClickListener {
    final UserSettingActivity activity;

    AvatarClickListener(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.pickImage();
    }
}
