/*
 * Handles the result of the district lookup task and settles the app's current city. The response
 * is parsed into a status, and only status 1 with a Support field is acted on. When the location
 * is supported, the district name and code fill the app-wide current city where none is set yet. A
 * code that differs from the stored one is parked as a pending city, and trend data is reloaded.
 * When it is not supported and no city is stored, a dialog offers to try another city, and both
 * its button and cancelling it open CityActivity.
 */
package com.solvezo;

import android.app.AlertDialog;

import com.solvezo.common.AppConfig;
import com.solvezo.function.CommonResponse;
import com.solvezo.http.HttpResponse;
import com.solvezo.task.Task;
import com.solvezo.task.TaskListener;
import com.solvezo.task.TaskResult;

import org.json.JSONException;
import org.json.JSONObject;

final class DistrictTaskCallback implements TaskListener {
    final HomeActivity activity;

    DistrictTaskCallback(HomeActivity home) {
        activity = home;
    }

    @Override
    public final void onTaskStart(Task task) {
    }

    @Override
    public final void onTaskFinished(Task task, TaskResult result, HttpResponse httpResult) {
        // The lookup is over whatever it answered, so its loading indicator goes.
        HomeActivity.dismissLoading(activity);
        // A null response, a status other than 1, or a result without Support ends here, with only
        // the indicator dismissed.
        if (httpResult != null) {
            CommonResponse response = CommonResponse.parseStatus(httpResult);
            if (response != null && response.statusValue == 1) {
                JSONObject json = response.getResultJson();
                if (json.has("Support")) {
                    try {
                        String cityName = null;
                        String districtName = null;
                        // Support equal to 1 means there is data for this location; any other
                        // integer takes the no-data branch.
                        boolean hasCity = json.getInt("Support") == 1;

                        if (hasCity) {
                            if (json.has("DistrictName")) {
                                districtName = json.getString("DistrictName");
                                // The name is adopted only when no city name is set yet, so a name
                                // chosen earlier is never overwritten here.
                                if (LKApplication.currentCityName == null) {
                                    cityName = districtName;
                                    LKApplication.currentCityName = cityName;
                                    AppConfig.CitySettings.setCurrentCityName(cityName);
                                }
                            }
                            if (json.has("DistrictCode")) {
                                String districtCode = json.getString("DistrictCode");
                                HomeActivity.dismissLoading(activity);
                                // On the first fix, the code becomes both the in-memory and the
                                // stored current city, and then data loads for it.
                                if (LKApplication.cityId == null) {
                                    LKApplication.cityId = districtCode;
                                    AppConfig.CitySettings.setCurrentCity(districtCode);

                                    activity.loadData();
                                } else {
                                    // A matching code changes nothing. A differing one is kept in
                                    // pendingCity with its name, and dataLoaded is cleared before
                                    // the reload.
                                    if (!districtCode.equals(LKApplication.cityId)) {
                                        // 服务器域名和本地域名不一致
                                        LKApplication.pendingCity = districtCode;
                                        LKApplication.pendingCityName = districtName;
                                        LKApplication.dataLoaded = false;
                                        activity.reloadTrendData(activity);
                                    }
                                }
                            }
                        } else {
                            // 没有数据
                            HomeActivity.dismissLoading(activity);

                            // 还没有城市时，提示体验其他城市
                            if (LKApplication.cityId == null) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                String msg = "对不起，您所在城市还没有路况数据";
                                builder.setTitle("温馨提示").setMessage(msg)
                                        .setNegativeButton("体验其他城市", new CityNegativeClickListener(this))
                                        .setOnCancelListener(new CityCancelListener(this));
                                builder.show();
                            }
                        }
                    } catch (JSONException e) {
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
