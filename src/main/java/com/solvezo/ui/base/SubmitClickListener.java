/*
 * Submits the current channel's id and geo ids through a modify-geo-ids task that reports to the
 * activity's taskListener. It sends only while canSubmit is true and a network is available;
 * without a network it shows a toast. The analytics event is logged on every click, even when
 * nothing is sent.
 */
package com.solvezo.ui.base;

import android.view.View;
import android.widget.Toast;

import com.solvezo.LKApplication;
import com.solvezo.R;
import com.solvezo.activity.WorkActivity;
import com.solvezo.common.NetworkUtil;
import com.solvezo.lkRadio.TrafficRadioApi;
import com.solvezo.task.ParamMap;

final class SubmitClickListener implements View.OnClickListener {
	final EditWorkRoadActivity activity;

	SubmitClickListener(EditWorkRoadActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		if (activity.canSubmit) {
			if (!NetworkUtil.isNetworkAvailable()) {
				Toast.makeText(activity, R.string.lang_net_unable, Toast.LENGTH_SHORT).show();
			} else {
				// WorkActivity.currentChannel must be set before a submit.
				String workRoadId = WorkActivity.currentChannel.getChannelId();
				String geoIds = WorkActivity.currentChannel.getGeoIds();
				// Arguments go through createModifyGeoIdsTask, so the execute parameter array stays empty.
				TrafficRadioApi.getInstance().createModifyGeoIdsTask(workRoadId, geoIds, activity.taskListener).execute(new ParamMap[0]);
			}
		}
		LKApplication.logEvent(32);
	}
}
