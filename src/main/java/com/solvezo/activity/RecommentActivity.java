/*
 * Fetches a list of recommended links from the server and shows them in a list. onCreate starts
 * the recommendation task when the network is available, with this activity as its listener.
 * onTaskFinished parses the Items array into LinkItem objects, hides the loading view and calls
 * bindList. bindList turns each LinkItem into a title/info/img map, stores the maps in items and
 * attaches a new RecommendAdapter.
 */
package com.solvezo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.solvezo.LKApplication;
import com.solvezo.R;
import com.solvezo.common.NetworkUtil;
import com.solvezo.function.CommonResponse;
import com.solvezo.http.HttpResponse;
import com.solvezo.lkRadio.TrafficRadioApi;
import com.solvezo.model.LinkItem;
import com.solvezo.task.HttpRequestTask;
import com.solvezo.task.Task;
import com.solvezo.task.TaskListener;
import com.solvezo.task.TaskResult;
import com.solvezo.ui.base.HeaderBarActivity;
import com.solvezo.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecommentActivity extends HeaderBarActivity implements TaskListener {
	ListView listView;
	List items;
	private LinearLayout loadingLayout = null;
	private ProgressBar progressBar;
	ArrayList recommendations = null;

	/**
	 * Null recommendations leave items null, while an empty list gives an empty items list. Each
	 * call sets items first and then builds a new adapter that replaces the old one.
	 */
	private void bindList() {
		List<Map<String, Object>> listData = null;
		if (recommendations != null) {
			listData = new ArrayList<Map<String, Object>>();
			for (int i = 0; i < recommendations.size(); i++) {
				LinkItem linkInfo = (LinkItem) (recommendations.get(i));
				Map<String, Object> listItem = new HashMap<String, Object>();
				listItem.put("title", linkInfo.title);
				listItem.put("info", linkInfo.profile);
				listItem.put("img", linkInfo.imageUrl);
				listData.add(listItem);
			}
		}

		items = listData;

		RecommendAdapter adapter = new RecommendAdapter(this, this);

		listView.setAdapter(adapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recommendation);

		initHeaderViews();
		setBackTextResId(R.string.recommend);

		listView = (ListView) findViewById(R.id.recommend_list);
		loadingLayout = (LinearLayout) findViewById(R.id.loading_layout);
		progressBar = (ProgressBar) findViewById(R.id.progressbar);

		progressBar.setIndeterminateDrawable(this.getResources().getDrawable(R.drawable.progress));
		// Without a network only a toast appears: the loading view is never shown and the list
		// gets no adapter.
		if (NetworkUtil.isNetworkAvailable()) {

			HttpRequestTask task = TrafficRadioApi.getInstance().createRecommendationTask();

			task.setListener(this);
			task.execute();
		} else {
			Toast.makeText(this, "网络错误", Toast.LENGTH_LONG).show();
		}

	}

	@Override
	public final void onTaskStart(Task task) {
		if (loadingLayout != null)
			loadingLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public final String getTag() {
		return null;
	}

	@Override
	public final void onTaskFinished(Task task, TaskResult result, HttpResponse response) {
		// A null response skips parsing but still reaches the loading-view hide and bindList
		// below.
		if (response != null) {
			try {
				CommonResponse res = CommonResponse.parseStatus(response);

				if (res.statusValue == 1) {
					JSONObject dataObject = res.getResultJson();
					// recommendations is replaced only when the result has an Items key; otherwise
					// it keeps its earlier value, which is null on the first load.
					if (dataObject.has("Items")) {
						JSONArray jsonArray = dataObject.getJSONArray("Items");
						recommendations = new ArrayList();
						if (jsonArray != null) {
							if (jsonArray.length() > 0) {
								for (int index = 0; index < jsonArray.length(); index++) {
									JSONObject itemObject = jsonArray.getJSONObject(index);
									LinkItem linkInfo = new LinkItem();
									// Each field is copied only when its key is present, so
									// missing keys leave LinkItem's defaults. A JSONException, for
									// example from an element that is not an object, ends the
									// loop; items added before it are kept and still shown.
									if (itemObject.has("Title")) {
										linkInfo.title = itemObject.getString("Title");
									}
									if (itemObject.has("Profile")) {
										linkInfo.profile = itemObject.getString("Profile");
									}
									if (itemObject.has("Version")) {
										linkInfo.version = itemObject.getString("Version");
									}
									if (itemObject.has("Size")) {
										linkInfo.size = itemObject.getString("Size");
									}
									if (itemObject.has("ImageUrl")) {
										linkInfo.imageUrl = itemObject.getString("ImageUrl");
									}
									if (itemObject.has("AppUrl")) {
										linkInfo.appUrl = itemObject.getString("AppUrl");
									}
									recommendations.add(linkInfo);

								}

							}
						}

					}
					LogUtil.info("Traffic Status updateCity Sucess");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// Runs after success, failure and parse errors alike, so the loading view always hides and
		// the list is always rebound.
		if (loadingLayout != null)
			loadingLayout.setVisibility(View.GONE);

		bindList();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LKApplication.dataCache.getCache().clear();
	}
}
