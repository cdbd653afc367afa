/*
 * Handles the reply to the user-settings task started by HomeTopicLoader and copies its fields
 * into static LKApplication state: the topic description, the user's rank and score, the
 * rank-and-level URL and the splash image URL. Only a non-null response with status value 1 is
 * read. Each field is written only when its key is present, except the splash URL, which is saved
 * as null when absent.
 */
package com.solvezo;

import com.solvezo.function.CommonResponse;
import com.solvezo.http.HttpResponse;
import com.solvezo.task.Task;
import com.solvezo.task.TaskListener;
import com.solvezo.task.TaskResult;

import org.json.JSONException;
import org.json.JSONObject;

final class HomeTopicListener implements TaskListener {

	final HomeTopicLoader loader;
	
	HomeTopicListener(HomeTopicLoader loader) {
		this.loader = loader;
	}

	@Override
	public final void onTaskStart(Task task) {
	}

	@Override
	public final void onTaskFinished(Task task, TaskResult result,
			HttpResponse resp) {
		if (resp != null) {
			CommonResponse common = CommonResponse.parseStatus(resp);
			// A null parse result or any status other than 1 leaves every stored value untouched.
			if (common != null) {
				if (common.statusValue == 1) {
					try {
						JSONObject data = common.getResultJson();
						if (data.has("Topic")) {
							JSONObject topic = data.getJSONObject("Topic");

							if (topic.has("TopicDescription")) // 话题描述
							{
								LKApplication.topicDescription = topic
										.getString("TopicDescription");
							}
						}

						if (data.has("UserInfo")) {
							JSONObject userInfo = data.getJSONObject("UserInfo");
							if(userInfo.has("Rank")) {//用户当前名次
								LKApplication.userRank = userInfo.getString("Rank");
							}
							
							if(userInfo.has("Score")) { //用户当前等级
								LKApplication.userScore = userInfo.getString("Score");
							}
						}
						
						
						if (data.has("UserRankAndLevelUrl")) { // 用户名次和等级的连接地址
							LKApplication.rankAndLevelUrl = data
									.getString("UserRankAndLevelUrl");
						}
						
						// When AdvertisementImageUrl is missing, saveSplashImageUrl is still
						// called, with null.
						if(data.has("AdvertisementImageUrl")) {
							LKApplication.saveSplashImageUrl(data.getString("AdvertisementImageUrl"));
						} else {
							LKApplication.saveSplashImageUrl(null);
						}

					} catch (JSONException e) {
						// A JSONException stops at the failing key, so fields stored before it
						// keep their new values.
						e.printStackTrace();
					}
				}
			}
		}
	}

	@Override
	public final String getTag() {
		return null;
	}

}
