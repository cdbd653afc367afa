/*
 * Runs one poll on the service's handler thread. It polls only during daytime hours, when the
 * network is up and the user is logged in. It creates a push request for messages newer than the
 * saved update time and starts it with the service as listener.
 */
package com.solvezo.service;

import com.solvezo.LKApplication;
import com.solvezo.common.AppConfig;
import com.solvezo.common.NetworkUtil;
import com.solvezo.lkRadio.TrafficRadioApi;
import com.solvezo.settings.SettingsStore;
import com.solvezo.task.ParamMap;

import java.util.Date;

final class PollRunnable implements Runnable {

    private final PollTask pollTask;
    PollRunnable(final PollTask pollTask) {
        this.pollTask = pollTask;
    }
    
    @Override
    public final void run() {
    	
    	final MsgPushService service = pollTask.service;
    	
        Date today = new Date();
        today.setTime(System.currentTimeMillis());
        // Hour in local time, from 0 to 23.
        int currentHour = today.getHours();
        // poll only between 6:00 and 21:59
        if ( currentHour > 5 && currentHour < 22 &&  NetworkUtil.isNetworkAvailable()) {
            SettingsStore store = AppConfig.getSettings();
            
            if (LKApplication.isLoggedIn()) {
          
            	// A missing userId preference sends 0 as the user id.
            	long userID = LKApplication.preferences.getLong("userId", 0);
            	
            	service.pushTask = TrafficRadioApi.getInstance().createPushTask(store.getLastUpdateTime(),String.valueOf(userID));
            	// The service hears the reply.
            	service.pushTask.setListener(service);
            	service.pushTask.execute(new ParamMap[]{});		
            }
        }    
    }
}
