package com.solvezo.notify;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.preference.PreferenceManager;

import com.solvezo.HomeActivity;
import com.solvezo.R;
import com.solvezo.a.ApiRequest;
import com.solvezo.a.ApiTask;
import com.solvezo.a.PushPayload;
import com.solvezo.a.TaskListener;
import com.solvezo.alarm.Alarm;
import com.solvezo.d.AlarmItem;
import com.solvezo.d.TrafficStatus;
import com.solvezo.g.ServerResponse;
import com.solvezo.i.RequestFactory;
import com.solvezo.j.ApiResult;
import com.solvezo.m.NotifySettings;
import com.solvezo.util.AlertUtils;
import com.solvezo.util.Log;

/**
 * Started with an "intent.extra.alarm" extra. Without a network it shows a notification right
 * away. Otherwise it requests the alarm's traffic status and shows a notification from the reply
 * in onPushMessage.
 */
public class PushService extends Service implements TaskListener {
	
	private NotificationManager notificationManager;
	private ApiRequest requestTask;
	private Alarm alarm = null;
	private Handler handler = new Handler();
	private AlarmItem trafficQuery ;
	
	private final IBinder binder = new PushBinder(this);


	private void showNotification(TrafficStatus trafficStatus) {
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
		
		// A null status is the no-network case, which keeps the default title and the
		// not-initialised text.
		if (trafficStatus == null) {
			footText = this.getString(R.string.info_traffic_status_not_init);
			Log.debug("showNotification-----------------> geoStatus == null ");
		} else {
			footText = trafficStatus.getDescription();
			title = trafficStatus.title ;
			Log.debug("showNotification----------------->geoStatus != null");
		}
		
		notifyIntent.putExtra("trafficStatus", trafficStatus);
		notifyIntent.putExtra("alertflag", true);
		// With request code 0 and FLAG_UPDATE_CURRENT, a pending intent that already exists gets
		// the latest extras. FLAG_ONE_SHOT lets it fire only once.
		PendingIntent intent = PendingIntent.getActivity(this, 0, notifyIntent,
				PendingIntent.FLAG_ONE_SHOT
						| PendingIntent.FLAG_UPDATE_CURRENT);
		Notification notification = new Notification(R.drawable.notify, pushAlert,
				when);
		notification.setLatestEventInfo(context, title, footText, intent);
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		if (NotifySettings.soundEnabled)
			notification.defaults |= Notification.DEFAULT_SOUND;
		if (NotifySettings.vibrateEnabled)
			notification.defaults |= Notification.DEFAULT_VIBRATE;
		if (NotifySettings.lightsEnabled)
			notification.defaults |= Notification.DEFAULT_LIGHTS;
		
		// The fixed id means each new notification replaces the previous one instead of stacking.
		// onDestroy clears it with cancelAll.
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
		
		// notificationManager is assigned only in onStart, so it is still null if the service is
		// destroyed before a start with an intent.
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
		// A null intent is ignored, and the fields keep their values from the previous start.
		if(intent == null){
			return ;
		}
		alarm = intent.getParcelableExtra("intent.extra.alarm");
		
		trafficQuery = new AlarmItem(alarm);
		
		Log.info("start service");

		// Must be set before either branch below, because showNotification uses it.
		notificationManager = (NotificationManager) this
				.getSystemService(Context.NOTIFICATION_SERVICE);
		
	 
		if (!AlertUtils.isNetworkAvailable(this)) { //无网络连接的时候， 显示通知栏提示框
			
			try{
				showNotification(null);
			} catch(Exception e){
				e.printStackTrace();
			}
			
		} else { //有网络连接的时候， 请求路况信息
			
			SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(PushService.this);
			// With no stored id this yields "0".
			String userId = sharedPreferences.getLong("userId", 0) +"";
			// This service is the listener, so the reply arrives in onPushMessage.
			requestTask = (RequestFactory.getInstance()).createAlarmRequest(trafficQuery, userId, this);
			requestTask.execute();
		}

	}

	@Override
	public final void onSessionReset() {
	}

	@Override
	public final void onPushMessage(ApiTask task, PushPayload pushPayload,
			ServerResponse serverResponse) {
		Log.info("in push service pn post");

		ApiResult apiPNResult = ApiResult.parse(serverResponse);

		// Only a parsed result with code 1 produces a notification. Other codes and unparsable
		// replies are dropped without notice.
		if(apiPNResult!=null && apiPNResult.code == 1){
			Log.info("in push service pn post  1111");
			TrafficStatus trafficStatus = new TrafficStatus() ;
			trafficStatus.setData(apiPNResult.getData());
			trafficStatus.statusType = 3 ;
			// Null only if a reply arrives before any onStart. The title then stays as
			// TrafficStatus sets it.
			if(trafficQuery != null){
				trafficStatus.title = this.trafficQuery.getTitle() ;
			}
			
			try { 
				showNotification(trafficStatus);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public final void onTrendStart(ApiTask task) {
		Log.info("in push service get trend start......");
		

	}

	@Override
	public final String getTag() {
		return null;
	}

}
