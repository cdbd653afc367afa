/*
 * Applies a traffic response to WorkActivity: for each GeoTraffic entry it copies TrafficSpeeds
 * onto the geoItems item with the same GeoID, shows the first CreateTime found as the traffic time
 * in the empty view, then refreshes the adapter. Only responses with status 1 and a GeoTraffic key
 * are used; a JSON error is printed and stops the rest.
 */
package com.solvezo.activity;

import com.solvezo.function.CommonResponse;
import com.solvezo.http.HttpResponse;
import com.solvezo.model.GeoItem;
import com.solvezo.task.Task;
import com.solvezo.task.TaskListener;
import com.solvezo.task.TaskResult;
import com.solvezo.util.DateFormatter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class WorkTrafficTaskCallback implements TaskListener
{
  final WorkActivity activity;

  WorkTrafficTaskCallback(WorkActivity paramWorkActivity)
  {
    this.activity = paramWorkActivity;
  }
  
  @Override
  public final String getTag()
  {
    return null;
  }
  
  @Override
  public final void onTaskFinished(Task paramTask, TaskResult paramTaskResult, HttpResponse paramHttpResponse)
  {
    try
    {
      if (paramHttpResponse != null)
      {
        CommonResponse localCommonResponse = CommonResponse.parseStatus(paramHttpResponse);
        if (localCommonResponse.statusValue == 1)
        {
          JSONObject localJSONObject = localCommonResponse.getResultJson();
          if (localJSONObject != null && localJSONObject.has("GeoTraffic"))
          {
            JSONArray localJSONArray = localJSONObject.getJSONArray("GeoTraffic");
            // Zero means no time found yet, so an entry whose CreateTime is 0 counts as missing
            // and a later entry's time is used.
            Long localLong = Long.valueOf(0L);
            if ((localJSONArray != null) && (localJSONArray.length() > 0))
            {
              for (int i = 0; i < localJSONArray.length(); i++)
              {
                JSONObject localJSONObject2 = localJSONArray.getJSONObject(i);
                // An entry without GeoID uses an empty string, which matches only an item whose
                // geo ID is empty.
                String str = localJSONObject2.has("GeoID") ? localJSONObject2.getString("GeoID") : "";
                if (localJSONObject2.has("TrafficSpeeds"))
                {
                  String trafficSpeeds = localJSONObject2.getString("TrafficSpeeds");
                  // Linear search that stops at the first item with the matching geo ID, so a
                  // later item with the same ID keeps its old speeds.
                  for (int j = 0; j < this.activity.geoItems.size(); j++)
                  {
                    GeoItem localGeoItem = (GeoItem)this.activity.geoItems.get(j);
                    if (localGeoItem.getGeoId().equals(str))
                    {
                      localGeoItem.mTrafficSpeeds = trafficSpeeds;
                      break;
                    }
                  }
                }
                // Only the first CreateTime found is used
                if ((localLong.longValue() == 0L) && (localJSONObject2.has("CreateTime"))) {
                  localLong = Long.valueOf(localJSONObject2.getLong("CreateTime"));
                }
              }
            }
            // With no nonzero CreateTime, the empty view keeps its previous text.
            if (localLong.longValue() != 0L) {
              // The label means "traffic time".
              this.activity.emptyView.setText("路况时间：" + DateFormatter.format(localLong.longValue()));
            }
            // Refreshed even when no speeds matched, but not when the response has no GeoTraffic
            // key.
            this.activity.adapter.notifyDataSetChanged();
          }
        }
      }
    }
    catch (JSONException localJSONException)
    {
      // If, say, the third entry fails to parse, updates from the first two stay but the time text
      // and adapter refresh are skipped.
      localJSONException.printStackTrace();
    }
  }
  
  /**
   * Nothing is done when the task starts.
   */
  @Override
  public final void onTaskStart(Task paramTask) {}
}
