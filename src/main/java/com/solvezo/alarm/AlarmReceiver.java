/*
 * Turns the alarm broadcast into follow-up work. It rebuilds an Alarm from marshalled bytes, hands
 * that same Alarm to PushService and to AlarmAlert, then calls AlarmScheduler.setNextAlert.
 */
package com.solvezo.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;

import com.solvezo.service.PushService;

/**
 * Hears the alarm that AlarmScheduler set: the alarm service shows it, the alert screen opens, and
 * the next alarm is set.
 */
public final class AlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// The alarm arrives as raw Parcel bytes; unmarshall fills the parcel, and resetting the
		// position to 0 lets CREATOR read from the start.
		byte[] raw = intent.getByteArrayExtra("intent.extra.alarm_raw");
		Parcel in = Parcel.obtain();
		in.unmarshall(raw, 0, raw.length);
		in.setDataPosition(0);
		Alarm alarm = Alarm.CREATOR.createFromParcel(in);
		in.recycle();
		context.startService(new Intent(context, PushService.class).putExtra("intent.extra.alarm", alarm));
		// FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a receiver's context.
		context.startActivity(new Intent(context, AlarmAlert.class).putExtra("intent.extra.alarm", alarm).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		AlarmScheduler.setNextAlert(context);
	}
}
