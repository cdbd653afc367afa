/*
 * One object acts as both the button's click handler and the item listener of the dialog it opens,
 * so the dialog's row index maps straight back to activity.alertItems.
 */
package com.solvezo.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.solvezo.R;
import com.solvezo.lkRadio.TrafficRadioApi;
import com.solvezo.model.Channel;
import com.solvezo.task.ParamMap;

/**
 * The add button lists the alarms that can take the road; the one picked takes it, is stored and
 * goes to the server, whose reply the screen shows.
 */
final class AddToAlertAddListener implements View.OnClickListener, DialogInterface.OnClickListener {
	final AddToAlertActivity activity;

	AddToAlertAddListener(AddToAlertActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Names are built in alertItems order, and the dialog's which index is used as a position
		// in that same list when a row is picked.
		String[] names = new String[activity.alertItems.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = ((Channel) activity.alertItems.get(i)).getName();
		}
		new AlertDialog.Builder(activity).setTitle(R.string.mytraffic_addmine).setItems(names, this).show();
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Channel alarm = (Channel) activity.alertItems.get(which);
		alarm.addRoad(activity.item);
		alarm.save(activity);
		// The alarm is saved locally before the update task starts, and the activity is passed as
		// the task's listener.
		TrafficRadioApi.getInstance().updateAlarm(alarm, activity).execute(new ParamMap[0]);
	}
}
