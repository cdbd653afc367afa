/*
 * Broadcast receiver that redraws the home activity's city view when the userPosChange action
 * arrives, as TrendService sends after a user-position change; other actions are ignored.
 */
package com.solvezo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class UserPosChangeReceiver extends BroadcastReceiver {

	final HomeActivity activity;
	
	UserPosChangeReceiver(HomeActivity activity) {
		this.activity = activity;
	}

	UserPosChangeReceiver(HomeActivity activity, byte unused) {
		this(activity);
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals("userPosChange"))
			this.activity.cityView.redraw();
	}
}
