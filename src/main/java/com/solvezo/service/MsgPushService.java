/*
 * Polls the server for push messages and shows them as notifications. onCreate starts a Timer
 * whose PollTask posts a PollRunnable to this service's handler. That runnable builds an
 * HttpRequestTask with this service as its listener. onTaskFinished parses the RemoteNotifications
 * array, sorts it, stores it in PushDatabase and saves the last item's time. It then calls
 * showNotifications, which reads the same static pendingMessages list.
 */
package com.solvezo.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.solvezo.LKApplication;
import com.solvezo.R;
import com.solvezo.activity.PushActivity;
import com.solvezo.common.AppConfig;
import com.solvezo.database.PushDatabase;
import com.solvezo.function.CommonResponse;
import com.solvezo.http.HttpResponse;
import com.solvezo.model.PushMsgItem;
import com.solvezo.settings.SettingsStore;
import com.solvezo.task.HttpRequestTask;
import com.solvezo.task.Task;
import com.solvezo.task.TaskListener;
import com.solvezo.task.TaskResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MsgPushService extends Service implements TaskListener {
	/**
	 * Replaced with a new list on each non-empty reply; being static, it is shared by all
	 * instances of the service.
	 */
	private static ArrayList pendingMessages;
	public Timer timer = null;
	/**
	 * 20 * 60 * 1000 = 1,200,000 ms between polls.
	 */
	public long periodMillis = 60*1000L*20;//20 minutes
	/**
	 * 5 * 60,000 = 300,000 ms before the first poll.
	 */
	public int delayMillis = 60000*5;//5 minutes
	/**
	 * Created on the thread that builds the service, so polls posted here run there and not on the
	 * Timer's thread.
	 */
	Handler handler = new Handler();
	
	
	
	@Override
	public void onCreate() {
		super.onCreate();
		this.timer = new Timer();
		// The first poll runs 5 minutes after creation, then one runs every 20 minutes.
		this.timer.schedule(new PollTask(this), delayMillis, periodMillis);
	}
	@Override
	public IBinder onBind(Intent arg0) {
		
		return null;
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops further polls; a poll already posted to the handler can still run.
		timer.cancel();
	}
	
	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
	}
	
	@Override
	public final void onTaskStart(Task task) {
		
		
	}
	@Override
	public final String getTag() {
		
		return null;
	}
	
	/**
	 * Set by PollRunnable on each poll to the request it just started.
	 */
	HttpRequestTask pushTask = null;
	
	@Override
	public final void onTaskFinished(Task task, TaskResult result, HttpResponse response) {
		try {
			if (response!=null) {
				CommonResponse resp = CommonResponse.parseStatus(response);
				// Only a status value of 1 goes on to parse messages; any other reply is ignored.
				if (resp!=null && resp.statusValue == 1) {
					JSONObject data = resp.getResultJson();
					if (data != null && data.has("RemoteNotifications")) {
						JSONArray notifyItems = data.getJSONArray("RemoteNotifications");
						if (notifyItems!=null && notifyItems.length()>0) {
							pendingMessages = new ArrayList();
							for (int i=0;i<notifyItems.length();i++) {
								PushMsgItem item = new PushMsgItem();
								item.fromJson(notifyItems.getJSONObject(i));
								pendingMessages.add(item);
							}
							// Uses PushMsgItem's natural ordering; the code after this treats the
							// last item as the newest.
							Collections.sort(pendingMessages);
							PushDatabase.insertPushMessages(pendingMessages);
							// The next poll asks only for what is newer than the newest message.
							AppConfig.getSettings().setLastUpdateTime(((PushMsgItem) pendingMessages.get(pendingMessages.size() - 1)).getTime());
							showNotifications();
						}
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			// Any other failure is only printed; the saved update time changes only if every step
			// up to it succeeded.
			e.printStackTrace();
		}
	}

	private void showNotifications() {
		if ( pendingMessages != null && pendingMessages.size() > 0 ) {
			CharSequence tickerText = getString(R.string.app_name);
			long when = System.currentTimeMillis();
			Context context = getApplicationContext();
			
			Intent notificationIntent = new Intent(this, PushActivity.class);
			notificationIntent.putExtra("type", this.getClass().getName());
			notificationIntent.putExtra("pushflag", true);
			
			// Request code 0 with FLAG_UPDATE_CURRENT means every push notification shares one
			// PendingIntent, whose extras are refreshed each time.
			PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_ONE_SHOT);
			NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			Notification notification = new Notification(R.drawable.stat_sys_geo_point_alert, tickerText, when);
			notification.flags = notification.flags | Notification.FLAG_AUTO_CANCEL;
			if (AppConfig.soundEnabled) notification.defaults |= Notification.DEFAULT_SOUND;
			if (AppConfig.getSettings().vibrateEnabled) notification.defaults |= Notification.DEFAULT_VIBRATE;
			if (AppConfig.lightsEnabled) notification.defaults |= Notification.DEFAULT_LIGHTS;
					
			SettingsStore settingsStore = AppConfig.getSettings();
			// Each message gets its own id, 20120915 + i. Three messages use the base, base+1 and
			// base+2, and a later batch reuses these ids, replacing earlier notifications at the
			// same positions.
			for (int i=0; i<pendingMessages.size(); i++) {
				// The current city is taken from the last, newest message only.
				if (i== pendingMessages.size()-1) {
					settingsStore.setCurrentCity(((PushMsgItem)pendingMessages.get(i)).getCity());
				}
				notification.setLatestEventInfo(context, "\u8def\u51b5\u7535\u53f0", ((PushMsgItem)pendingMessages.get(i)).getMessage(), contentIntent);	
				mNotificationManager.notify(20120915+i, notification);	
			}
		}		
	}
}
