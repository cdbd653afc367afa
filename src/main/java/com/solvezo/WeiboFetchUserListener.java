/*
 * Receives the social user profile fetched for the home screen and, on status 200, turns each
 * linked account into a JSON object of platform, user name, id, icon URL and profile URL. The
 * objects are joined with '&' into one string, which is compared with the string SettingsStore
 * holds. Only a different string is sent through TrafficRadioApi's user info task. That task's
 * listener stores the string once the server answers with status 1. The activity used as the
 * SettingsStore context comes from the WeiboUserInfoRunnable that created this listener.
 */
package com.solvezo;

import com.solvezo.function.CommonResponse;
import com.solvezo.http.HttpResponse;
import com.solvezo.settings.SettingsStore;
import com.solvezo.lkRadio.TrafficRadioApi;
import com.solvezo.task.HttpRequestTask;
import com.solvezo.task.ParamMap;
import com.solvezo.task.Task;
import com.solvezo.task.TaskListenerAdapter;
import com.solvezo.task.TaskResult;
import com.umeng.socialize.bean.SnsAccount;
import com.umeng.socialize.bean.SocializeUser;
import com.umeng.socialize.controller.listener.SocializeListeners.FetchUserListener;


import org.json.JSONException;
import org.json.JSONObject;

final class WeiboFetchUserListener implements FetchUserListener {
	final WeiboUserInfoRunnable runnable;
	WeiboFetchUserListener(WeiboUserInfoRunnable runnable) {
	    this.runnable = runnable;
	}

	public final void onStart() {
	}

	public final void onComplete(int status, SocializeUser user) {
		String platFormName;
		String userName;
		String userID;
		String iconUrl;
		String profileUrl;
		
		// Any status other than 200 drops the result without storing or sending anything.
		if( status != 200 ) return;
		
		StringBuilder localStringBuilder = new StringBuilder();
		if (user.accounts != null && user.accounts.size() > 0) {
			for (SnsAccount localSnsAccount : user.accounts) {
				try {
					JSONObject localJSONObject = new JSONObject();
					platFormName = localSnsAccount.getPlatform();
					localJSONObject.put("platFormName", platFormName);
					userName = localSnsAccount.getUserName();
					localJSONObject.put("userName", userName);
					userID = localSnsAccount.getUsid();
					localJSONObject.put("userID", userID);
					iconUrl = localSnsAccount.getAccount_icon_url();
					localJSONObject.put("iconUrl", iconUrl);
					profileUrl = localSnsAccount.getProfileUrl();
					localJSONObject.put("profileUrl", profileUrl);
					// Every object gets a trailing '&'. Two accounts give {...}&{...}&, and the
					// last character is trimmed below.
					localStringBuilder.append(localJSONObject.toString()).append("&");
				} catch (JSONException localJSONException) {
					// An account that cannot be written as JSON is left out of the string, and the
					// remaining accounts are still sent.
					localJSONException.printStackTrace();
				}
			}
			// Removes only the final '&', so the string becomes the objects joined by '&' with no
			// separator at the end.
			String jsonString = localStringBuilder.substring(0,-1 + localStringBuilder.length());
			String socialID = SettingsStore
					.getInstance(this.runnable.homeActivity).getUserAccounts();
			
			// Nothing is sent when the value from SettingsStore getUserAccounts equals this string.
			if(null != socialID && socialID.equals(jsonString))
			 	return;
			 	
			HttpRequestTask request = TrafficRadioApi.getInstance().createUserInfoTask(jsonString, null, null);
			final String accounts = jsonString;
			// Once the server has the accounts they are remembered, so the same ones are not sent
			// again.
			request.setListener(new TaskListenerAdapter() {
				@Override
				public void onTaskFinished(Task task, TaskResult result, HttpResponse response) {
					if (response != null && CommonResponse.parseStatus(response).statusValue == 1) {
						SettingsStore.getInstance(runnable.homeActivity).setUserAccounts(accounts);
					}
				}

				@Override
				public String getTag() {
					return null;
				}
			});
			// Runs with no extra parameters, because the accounts string was already passed to
			// createUserInfoTask.
			request.execute(new ParamMap[0]);
		}
	}
}
