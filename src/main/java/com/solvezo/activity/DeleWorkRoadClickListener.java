/*
 * Submits road deletions from DeleWorkRoadActivity: when canSubmit is set, it removes each
 * selected road from WorkActivity.currentChannel and, if a network is available, sends the
 * channel's remaining geo IDs to the server in a modify task that reports to the activity's
 * taskListener.
 */
package com.solvezo.activity;

import android.view.View;
import android.widget.Toast;

import com.solvezo.LKApplication;
import com.solvezo.R;
import com.solvezo.common.NetworkUtil;
import com.solvezo.lkRadio.TrafficRadioApi;
import com.solvezo.model.GeoItem;
import com.solvezo.task.ParamMap;

final class DeleWorkRoadClickListener implements View.OnClickListener
{
  final DeleWorkRoadActivity activity;

  DeleWorkRoadClickListener(DeleWorkRoadActivity paramDeleWorkRoadActivity)
  {
    this.activity = paramDeleWorkRoadActivity;
  }
  
  public final void onClick(View paramView)
  {
    if (this.activity.canSubmit)
    {
      if ((this.activity.selectedRoads != null) && (this.activity.selectedRoads.size() > 0)) {
        for (int i = 0; i < this.activity.selectedRoads.size(); i++) {
          WorkActivity.currentChannel.removeRoad((GeoItem)this.activity.selectedRoads.get(i));
        }
      }
      // Roads are removed from the local channel before this check, so without a network they stay
      // removed locally while only a toast is shown.
      if (!NetworkUtil.isNetworkAvailable())
      {
        Toast.makeText(this.activity, R.string.not_save_profile, Toast.LENGTH_SHORT).show();
      }
      else
      {
        String channelId = WorkActivity.currentChannel.getChannelId();
        String geoIds = WorkActivity.currentChannel.getGeoIds();
        TrafficRadioApi.getInstance().createModifyGeoIdsTask(channelId, geoIds, this.activity.taskListener).execute(new ParamMap[0]);
      }
    }
    // Logged on every click, even when canSubmit is false.
    LKApplication.logEvent(32);
  }
}
