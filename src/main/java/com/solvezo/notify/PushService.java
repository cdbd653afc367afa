/*
 * Posts a single traffic notification for the alarm that started this service. onStart reads the
 * alarm, builds a Channel from it and fetches the NotificationManager. Either it posts a
 * notification at once or it runs an HTTP task whose reply comes back through onTaskFinished. Both
 * paths end in showNotification, which depends on onStart having set notificationManager and alarm
 * first.
 */
package com.solvezo.notify;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.solvezo.HomeActivity;
import com.solvezo.R;
import com.solvezo.task.HttpRequestTask;
import com.solvezo.task.Task;
import com.solvezo.task.TaskResult;
import com.solvezo.task.TaskListener;
import com.solvezo.alarm.Alarm;
import com.solvezo.model.Channel;
import com.solvezo.model.TrendGeoStatus;
import com.solvezo.http.HttpResponse;
import com.solvezo.lkRadio.TrafficRadioApi;
import com.solvezo.function.CommonResponse;
import com.solvezo.common.AppConfig;
import com.solvezo.common.NetworkUtil;
import com.solvezo.service.PushBinder;
import com.solvezo.util.LogUtil;

/**
 * Started with an "intent.extra.alarm" extra. Without a network it shows a notification right
 * away. Otherwise it requests the alarm's traffic status and shows a notification from the reply
 * in onTaskFinished.
 */
public class PushService extends Service implements TaskListener {
	
	/**
	 * Assigned only in onStart, so showNotification works only after a start; onDestroy catches
	 * the NullPointerException for a service destroyed before any start.
	 */
	private NotificationManager notificationManager;
	private HttpRequestTask requestTask;
	/**
	 * Overwritten by each start intent and copied into the notification's intent, so HomeActivity
	 * receives the alarm from the latest start.
	 */
	private Alarm alarm = null;
	private Handler handler = new Handler();
	private Channel trafficQuery ;
	
	private final IBinder binder = new PushBinder(this);


	/**
	 * A null status means no traffic data: the footer uses the not-initialised string and the
	 * default title stays. Otherwise both footer and title come from the status.
	 */
	private void showNotification(TrendGeoStatus trafficStatus) {
		// notification message
		String pushAlert = this.getString(R.string.notify_ticker);
		long when = System.currentTimeMillis();
		Context context = getApplicationContext();
		String title = "路况提醒";
		String footText = null ;
		
		Intent notifyIntent = new Intent(this, HomeActivity.class);
		notifyIntent.putExtra("type", this.getClass().getName());
		notifyIntent.putExtra("intent.extra.alarm", alarm);
		notifyIntent.putExtra("detailtype", 2);
		
		if (trafficStatus == null) {
			footText = this.getString(R.string.info_traffic_status_not_init);
			LogUtil.debug("showNotification-----------------> geoStatus == null ");
		} else {
			footText = trafficStatus.getDescription();
			title = trafficStatus.title ;
			LogUtil.debug("showNotification----------------->geoStatus != null");
		}
		
		notifyIntent.putExtra("trafficStatus", trafficStatus);
		notifyIntent.putExtra("alertflag", true);
		// Request code 0 with FLAG_UPDATE_CURRENT makes a still-pending intent take these new
		// extras, so a tap delivers the latest alarm and status; FLAG_ONE_SHOT lets it fire once.
		PendingIntent intent = PendingIntent.getActivity(this, 0, notifyIntent,
				PendingIntent.FLAG_ONE_SHOT
						| PendingIntent.FLAG_UPDATE_CURRENT);
		Notification notification = new Notification(R.drawable.notify, pushAlert,
				when);
		notification.setLatestEventInfo(context, title, footText, intent);
		// Auto-cancel clears the notification from the bar once it is tapped.
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		if (AppConfig.soundEnabled)
			notification.defaults |= Notification.DEFAULT_SOUND;
		// Sound and lights come from static AppConfig fields, while vibration comes from the
		// settings object.
		if (AppConfig.getSettings().vibrateEnabled)
			notification.defaults |= Notification.DEFAULT_VIBRATE;
		if (AppConfig.lightsEnabled)
			notification.defaults |= Notification.DEFAULT_LIGHTS;
		
		// The fixed id makes each new notification replace the previous one instead of stacking;
		// the cancelAll in onDestroy removes it.
		notificationManager.notify(20111019, notification);
	}



	@Override
	public IBinder onBind(Intent arg0) {
		return binder;
	}

	@Override
	public void onCreate() {
	}

	@Override
	public void onDestroy() {
		
		try {
			notificationManager.cancelAll();
		} catch (SecurityException se){
			se.printStackTrace();
		} catch (NullPointerException ne){
			ne.printStackTrace();
		}
		
	}

	@Override
	public void onStart(Intent intent, int startid) {
		super.onStart(intent, startid);
		// With a null intent the method returns at once, leaving alarm, trafficQuery and
		// notificationManager as an earlier start set them.
		if(intent == null){
			return ;
		}
		alarm = intent.getParcelableExtra("intent.extra.alarm");
		
		// The Channel supplies the geo ids for the request and the summary later used as the
		// title.
		trafficQuery = new Channel(alarm);
		
		LogUtil.info("start service");

		notificationManager = (NotificationManager) this
				.getSystemService(Context.NOTIFICATION_SERVICE);
		
	 
		if (!NetworkUtil.isNetworkAvailable()) { //无网络连接的时候， 显示通知栏提示框
			
			try{
				showNotification(null);
			} catch(Exception e){
				e.printStackTrace();
			}
			
		} else { //有网络连接的时候， 请求路况信息
			
			// This service is the listener, so the reply arrives in onTaskFinished.
			requestTask = (TrafficRadioApi.getInstance()).createCommonGeoIdsTask(trafficQuery.getGeoIds(), this);
			requestTask.execute();
		}

	}

	public final void onSessionReset() {
	}

	@Override
	public final void onTaskFinished(Task task, TaskResult result,
			HttpResponse serverResponse) {
		LogUtil.info("in push service pn post");

		// A notification follows only from a reply with statusValue 1; a null reply or any other
		// status ends here without one, unlike the offline path.
		CommonResponse reply = CommonResponse.parseStatus(serverResponse);

		if(reply!=null && reply.statusValue == 1){
			LogUtil.info("in push service pn post  1111");
			TrendGeoStatus trafficStatus = new TrendGeoStatus() ;
			trafficStatus.parseJson(reply.getResultJson());
			// The status is set to 3 after parsing, whatever the JSON held.
			trafficStatus.status = 3 ;
			// Null only if a reply arrives before any onStart. The title then stays as
			// TrendGeoStatus sets it.
			if(trafficQuery != null){
				trafficStatus.title = this.trafficQuery.getSummary() ;
			}
			
			// Errors from building or posting the notification are printed, not passed back to the
			// task that called this listener.
			try { 
				showNotification(trafficStatus);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public final void onTaskStart(Task task) {
		LogUtil.info("in push service get trend start......");
		

	}

	@Override
	public final String getTag() {
		return null;
	}

}
