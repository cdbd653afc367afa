/*
 * Shows one alarm notification each time the service is started with an intent. The intent's Alarm
 * extra supplies the message, and the notification opens WorkActivity with that alarm. A fixed id
 * means each new alarm replaces the previous notification. Bound clients get a PushBinder holding
 * this service. onDestroy clears all of the app's notifications.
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

import com.solvezo.R;
import com.solvezo.activity.WorkActivity;
import com.solvezo.alarm.Alarm;
import com.solvezo.common.AppConfig;
import com.solvezo.model.Channel;
import com.solvezo.util.LogUtil;
import com.solvezo.common.NetworkUtil;

public class PushService extends Service {
    
    private String logTag = "PushService";
    private final IBinder binder = new PushBinder(this);
    /**
     * Set only in onStart; onDestroy catches the NullPointerException raised if the service never
     * got an intent.
     */
    private NotificationManager notificationManager;
    Handler handler = new Handler();
    
    Alarm alarm = null;
    Channel channel;
    
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        LogUtil.debug(logTag, "OnCreate");
    }
    
    @Override
    public void onDestroy() {
    	try {
	        notificationManager.cancelAll();
	    } catch (SecurityException ex) {
	        ex.printStackTrace();
	    } catch (NullPointerException ex) {
	        ex.printStackTrace();
	    }
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        // A null intent skips the notification entirely.
        if (intent != null) {
        	
            alarm = intent.getParcelableExtra("intent.extra.alarm");
            channel = new Channel(alarm);
            LogUtil.debug(logTag, "OnStart");
            
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            
            try {
	            CharSequence tickerText = getString(R.string.app_name);
	            long when = System.currentTimeMillis();
	            Context context = getApplicationContext();
	            
	            Intent notificationIntent = new Intent(this, WorkActivity.class);
	            notificationIntent.putExtra("type", this.getClass().getName());
	            notificationIntent.putExtra("intent.extra.alarm", alarm);
	            notificationIntent.putExtra("detailtype", 2);
	            
	            CharSequence contentText;
	            
	            // Offline, the alarm's text is replaced by the not-running notice.
	            if (!NetworkUtil.isNetworkAvailable()) {
	            	contentText = getString(R.string.notice_service_not_running);
	            } else {
	            	// If the intent has no alarm extra, this throws, and the catch below drops the
	            	// notification.
	            	contentText = alarm.message;
	            }
	            notificationIntent.putExtra("alertflag", true);
	            // Request code 0 with FLAG_UPDATE_CURRENT lets the newest alarm's extras replace
	            // older ones; FLAG_ONE_SHOT makes the intent usable once.
	            PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_ONE_SHOT);
	            Notification notification = new Notification(R.drawable.stat_sys_geo_point_alert,
	            		tickerText, when);
	            notification.setLatestEventInfo(context, "\u8def\u51b5\u63d0\u9192", contentText, contentIntent);

	            notification.flags = notification.flags | Notification.FLAG_AUTO_CANCEL;
	            
	            if (AppConfig.soundEnabled) notification.defaults |= Notification.DEFAULT_SOUND;
	            if (AppConfig.getSettings().vibrateEnabled) notification.defaults |= Notification.DEFAULT_VIBRATE;
	            if (AppConfig.lightsEnabled) notification.defaults |= Notification.DEFAULT_LIGHTS;
	            // The same id on every start, so only the latest alarm notification is shown.
	            int msgId = 20111019;
	            notificationManager.notify(msgId, notification);
            
            } catch (Exception ex) {
            	ex.printStackTrace();
            }
        }
    }
}
