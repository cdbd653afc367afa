/*
 * Reacts to broadcasts only while the home activity is not finishing. With a network, it refreshes
 * the views, posts a HomeDelayedRunnable unless delayedPosted is already set, loads data and shows
 * a loading hint. Without a network, the hint asks the user to tap to open settings.
 */
package com.solvezo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solvezo.common.NetworkUtil;

final class NetworkReceiver extends BroadcastReceiver {
    final HomeActivity activity;

    NetworkReceiver(HomeActivity home) {
        activity = home;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (!activity.isFinishing()) {
            if (NetworkUtil.isNetworkAvailable()) {
                activity.refreshViews();
                if (!activity.delayedPosted) {
                    activity.handler.post(new HomeDelayedRunnable(activity));
                }
                activity.loadData();
                if (activity.hintView != null) {
                    activity.hintView.setHint("正在加载数据...");
                }
            } else if (activity.hintView != null) {
                activity.hintView.setHint("无网络，点击这里设置，加载数据!");
            }
        }
    }
}
