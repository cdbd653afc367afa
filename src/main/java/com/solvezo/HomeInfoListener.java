/*
 * Requests the city's dynamic zoom-layer traffic data and applies the reply to the home screen.
 * Constructing the listener does the work: when the network is up and LKApplication.cityId is set,
 * it marks a city load as pending on a city change, then starts the activity's trafficTask with
 * itself as listener unless one is already running. onTaskFinished then reads the JSON result and
 * updates several things: the time, weather and limit views, the GPS city override flags in
 * LKApplication, the scaled user position, the version check, the advertisement list and the
 * per-section traffic map drawn by cityView. The activity's lastCityCode and trafficTask carry
 * state from one construction to the next.
 */
package com.solvezo;

import android.os.AsyncTask;
import android.text.format.Time;
import android.view.View;
import android.widget.Toast;

import com.solvezo.common.AppConfig;
import com.solvezo.common.NetworkUtil;
import com.solvezo.function.CommonResponse;
import com.solvezo.http.HttpResponse;
import com.solvezo.lkRadio.TrafficRadioApi;
import com.solvezo.location.Latlng;
import com.solvezo.location.LocationFix;
import com.solvezo.location.LocationTracker;
import com.solvezo.model.Advertisement;
import com.solvezo.model.draw.ZoomMap;
import com.solvezo.model.draw.ZoomMapManager;
import com.solvezo.task.Task;
import com.solvezo.task.TaskListener;
import com.solvezo.task.TaskResult;
import com.solvezo.util.LogUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("rawtypes")
final class HomeInfoListener implements TaskListener {

	final HomeActivity homeActivity;

	@SuppressWarnings("unchecked")
	public HomeInfoListener(HomeActivity homeActivity) {
		this.homeActivity = homeActivity;

		// Only the first zoom map's version is passed to the traffic request.
		ZoomMap zoomMap = ZoomMapManager.getInstance().getFirstZoomMap();

		// Without network or a city code, nothing is requested and lastCityCode stays as it was.
		if (NetworkUtil.isNetworkAvailable() && LKApplication.cityId != null) {
			// A city change marks a city load as pending before any request goes out, and so does
			// the first request, while lastCityCode is still null.
			if (homeActivity.lastCityCode == null || //
					!homeActivity.lastCityCode.equals(LKApplication.cityId)) {

				HomeActivity.markCityLoadPending(homeActivity);
			}

			// At most one traffic task runs at a time: a refresh that comes while the previous
			// task is RUNNING sends nothing, though lastCityCode is still updated below.
			if (homeActivity.trafficTask == null
					|| homeActivity.trafficTask.getStatus() != AsyncTask.Status.RUNNING) {
				// Position sent with the request: the map center comes first, then the tracker's
				// last known fix; with neither, null is passed.
				Latlng resPos = null;
				LocationFix loc = LocationTracker.getTracker(AppConfig.getContext()).getLastKnownFix();;
				
				if(this.homeActivity.mapCenter != null) {
					resPos = this.homeActivity.mapCenter.toLatLng();
				} else if(loc != null) {
					resPos = loc.toLatLng();
				}
				
				homeActivity.trafficTask = TrafficRadioApi.getInstance()
						.createZoomLayerDynamicTask(zoomMap.getZoomVer(),
								LKApplication.cityId, 
								resPos);

				// The listener is set before execute, so onTaskFinished receives this task's
				// result.
				homeActivity.trafficTask.setListener(this);
				homeActivity.trafficTask.execute();
			}

			// This runs after the comparison at the top, so the next construction compares against
			// this city.
			homeActivity.lastCityCode = LKApplication.cityId;// 标识一下已经切换过了
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void onTaskFinished(Task task, TaskResult result,
			HttpResponse resp) {
		// A JSONException ends the update at the failing key, so fields applied before it keep
		// their new values and later ones are left unchanged.
		try {
			if (resp != null) {
				CommonResponse common = CommonResponse.parseStatus(resp);
				// Only status value 1 is handled; any other status leaves the screen as it is.
				if (common.statusValue == 1) {
					JSONObject data = common.getResultJson();

					// TrafficTime is a string of epoch milliseconds, shown as hours and minutes in
					// the device's default time zone with a leading space.
					if (data.has("TrafficTime")) {
						LKApplication.trafficTime = data.getString("TrafficTime");
						SimpleDateFormat format = new SimpleDateFormat("HH:mm");
						Date date = new Date(Long
								.parseLong(LKApplication.trafficTime));
						String timeStr = format.format(date);
						homeActivity.timeView.setText(" " + timeStr);
					}

					if (data.has("Weather")) {
						String weather = data.getString("Weather");
						if (homeActivity.weatherView != null) {
							homeActivity.weatherView.setText(weather);
						}
					}

					// GPSCityCode keeps cityOverride in step with whether the GPS city matches
					// cityId. A different city clears the override and the saved code and records
					// the GPS code. The same city sets the override and records cityId as both the
					// GPS code and the saved code. Each branch acts only when the flag needs
					// flipping.
					if (data.has("GPSCityCode")) {
						String gpsCityCode = data.getString("GPSCityCode");
						if (!gpsCityCode.equals(LKApplication.cityId)) // 城市不一样
						{
							if (LKApplication.cityOverride)
							{
								LKApplication.cityOverride = false;
								LKApplication.gpsCityCode = gpsCityCode;
								LKApplication.savedCityCode = null;
							}
						} else // 城市一样
						{
							if (!LKApplication.cityOverride)
							{
								LKApplication.cityOverride = true;
								LKApplication.gpsCityCode = LKApplication.cityId;
								LKApplication.savedCityCode = LKApplication.cityId;
							}
						}
					}

					data.has("DistrictCode");
					data.has("Version");

					boolean informUser = false; // homeActivity当地图界面上绘制userPos
					// Server coordinates are multiplied by LKApplication.density before storing,
					// so x 100 at density 1.5 stores 150. Y is read only when X is present, and
					// cityView is redrawn only when a stored value was rewritten.
					if (data.has("UserPositionX")) {
						int x = data.getInt("UserPositionX");

						if (LKApplication.userPositionX != x) {
							LKApplication.userPositionX = (int) (x * LKApplication.density);
							informUser = true;
						}

						if (data.has("UserPositionY")) {
							int y = data.getInt("UserPositionY");
							if (LKApplication.userPositionY != y) {
								LKApplication.userPositionY = (int) (y * LKApplication.density);
								informUser = true;
							}
						}

						if (informUser) {
							this.homeActivity.cityView.redraw();
						}
					}

					// Each version stays null when its key is absent, and all four are handed to
					// HomeActivity.reloadIfCitySettingsChanged in one call.
					String queryVer = null;
					String vmsVer = null;
					String zoomLayerVer = null;

					if (data.has("QueryVersion")) {
						queryVer = data.getString("QueryVersion");
					}

					if (data.has("ZoomLayerVersion")) {
						zoomLayerVer = data.getString("ZoomLayerVersion");
					}

					if (data.has("VmsVersion")) {
						vmsVer = data.getString("VmsVersion");
					}

					String riverVer = null;
					if (data.has("RiverData")) {
						riverVer = data.getString("RiverData");
					}

					HomeActivity.reloadIfCitySettingsChanged(this.homeActivity, queryVer, zoomLayerVer, vmsVer, riverVer);

					// 更新广告信息
					if (data.has("Advertisement")) {
						// An advertisement list replaces cityView's list and shows the ad toggle
						// as selected. A reply with no Advertisement key clears the list and hides
						// the toggle. Nothing changes while cityView is null.
						if (this.homeActivity.cityView != null) {
							JSONArray advArray = data.getJSONArray("Advertisement");
							List<Advertisement> arrayList = Advertisement.parseList(advArray);
							this.homeActivity.cityView.setCityList(arrayList);
							
							this.homeActivity.adToggleIcon.setVisibility(View.VISIBLE);
							this.homeActivity.adToggleIcon.setSelected(true);
							// The hint toast appears only while firstLaunch is set, and
							// HomeActivity.clearFirstLaunch is called right after it.
							if(this.homeActivity.firstLaunch) {
								Toast.makeText(this.homeActivity, //
										"点击右边图钉可以隐藏广告", Toast.LENGTH_LONG)//
											.show();
								HomeActivity.clearFirstLaunch(this.homeActivity);
							}
						}
					} else {
						if (this.homeActivity.cityView != null) {
							this.homeActivity.cityView.setCityList(null);
							this.homeActivity.adToggleIcon.setVisibility(View.GONE);
						}
					}

					// 更新交通状况的服务器返回
					if (data.has("TrafficLayer")) {
						// Maps each MainSectionID to its TrafficType for cityView.setGeoMap.
						Map<String, Integer> trafficMap = new HashMap<String, Integer>(); // 动态刷新的数据

						JSONArray trafficArray = data.getJSONArray("TrafficLayer");
						if (null != trafficArray && trafficArray.length() > 0) {
							String mainSectID = null;
							int trafficStatus = 0;

							// mainSectID and trafficStatus carry over between entries, so an entry
							// missing a key reuses the previous value. For example,
							// [{MainSectionID:"A",TrafficType:2},{TrafficType:3}] puts A→2, then
							// overwrites it with A→3.
							for (int i = 0; i < trafficArray.length(); i++) {
								JSONObject trafficInfo = trafficArray.getJSONObject(i);
								if (trafficInfo.has("MainSectionID")) {
									mainSectID = trafficInfo.getString("MainSectionID");
								}

								if (trafficInfo.has("TrafficType")) {
									trafficStatus = trafficInfo.getInt("TrafficType");
								}
								trafficMap.put(mainSectID, trafficStatus);
							}
						}

						// An empty TrafficLayer array still passes an empty map to cityView and
						// redraws it.
						if (this.homeActivity.cityView != null) {
							this.homeActivity.cityView.setGeoMap(trafficMap);
							this.homeActivity.cityView.redraw(); //重绘
						}

						// 限行信息
						if (data.has("LimitNumber")) {
							// LimitNumber is split at the first 明: the text before it is shown
							// before 18:00, and the rest, starting with 明, is shown from 18:00 on.
							// Without 明 the view keeps its old text.
							String limitNumber = data.getString("LimitNumber");
							if (limitNumber.indexOf("明") != -1) {
								String dayLimitNumber = limitNumber.substring(0,
										limitNumber.indexOf("明"));
								String nightLimitNumber = limitNumber
										.substring(limitNumber.indexOf("明"));

								if (this.homeActivity.limitView != null) {
									Time time = new Time();
									time.setToNow();
									if (time.hour < 18) {
										this.homeActivity.limitView.setText(dayLimitNumber);
									} else {
										this.homeActivity.limitView.setText(nightLimitNumber);
									}
								}
							}
						} else {
							// A TrafficLayer reply without LimitNumber clears the limit text; a
							// reply without TrafficLayer leaves it untouched.
							this.homeActivity.limitView.setText(null);
						}
					}

					LogUtil.info("Traffic Status updateCity Sucess");
				} // end if check status
			} // end if resp != null
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onTaskStart(Task task) {
	}

	@Override
	public final String getTag() {
		return null;
	}
}
