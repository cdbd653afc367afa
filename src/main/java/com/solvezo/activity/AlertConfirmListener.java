/*
 * Applies the alarm dialog's choices when it is confirmed, by comparing each ticked state with the
 * state last sent.
 */
package com.solvezo.activity;

import android.content.DialogInterface;

import com.solvezo.lkRadio.TrafficRadioApi;
import com.solvezo.model.Channel;
import com.solvezo.task.ParamMap;
import com.solvezo.util.AlertUtils;

import java.util.ArrayList;

/**
 * Each alarm whose tick changed takes or drops the detail's road, is stored and goes to the
 * server.
 */
final class AlertConfirmListener implements DialogInterface.OnClickListener {
	final LukuangDetailActivity activity;

	AlertConfirmListener(LukuangDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Alarms are read fresh here and matched to the flag arrays by index, so this list must be
		// in the same order as the rows shown in the dialog and no longer than those arrays.
		ArrayList<Channel> alarms = AlertUtils.getAlarms(activity);
		for (int i = 0; i < alarms.size(); i++) {
			if (activity.checkedSnapshot[i] != activity.checkedFlags[i]) {
				Channel alarm = alarms.get(i);
				if (activity.checkedSnapshot[i]) {
					alarm.addRoad(activity.detail.geoItem);
				} else {
					alarm.removeRoad(activity.detail.geoItem);
				}
				alarm.save(activity);
				TrafficRadioApi.getInstance().updateAlarm(alarm, activity.taskListener).execute(new ParamMap[0]);
				// Recording the sent state means that a second confirm with no changes sends
				// nothing.
				activity.checkedFlags[i] = activity.checkedSnapshot[i];
			}
		}
	}
}
