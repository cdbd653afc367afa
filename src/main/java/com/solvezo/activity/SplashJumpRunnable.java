/*
 * Starts HomeActivity and finishes the splash screen, so pressing back from home does not return
 * to it.
 */
package com.solvezo.activity;

import android.content.Intent;

import com.solvezo.HomeActivity;

final class SplashJumpRunnable implements Runnable {
    final SplashActivity activity;

    SplashJumpRunnable(SplashActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void run() {
        this.activity.startActivity(new Intent(this.activity, HomeActivity.class));
        this.activity.finish();
    }
}
