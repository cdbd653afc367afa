/*
 * When a road row in WorkActivity is tapped with a network available, remembers the item, starts a
 * geo vector task for its geo ID that reports to taskCallback, tagged with the item's index, and
 * shows the item on the panel; without a network it only shows a toast.
 */
package com.solvezo.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.solvezo.LKApplication;
import com.solvezo.common.NetworkUtil;
import com.solvezo.lkRadio.TrafficRadioApi;
import com.solvezo.model.GeoItem;
import com.solvezo.task.ParamMap;

final class WorkItemClickListener implements AdapterView.OnItemClickListener
{
  final WorkActivity activity;

  WorkItemClickListener(WorkActivity paramWorkActivity)
  {
    this.activity = paramWorkActivity;
  }
  
  public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    if (NetworkUtil.isNetworkAvailable())
    {
      this.activity.selectedItem = ((GeoItem)this.activity.adapter.getItem(paramInt));
      LKApplication.logEvent(26);
      this.activity.currentTask = TrafficRadioApi.getInstance().createGeoVectorTask(this.activity.selectedItem.getGeoId(), this.activity.taskCallback);
      this.activity.currentTask.setTag(Integer.valueOf(this.activity.selectedItem.getIndex()));
      this.activity.currentTask.execute(new ParamMap[0]);
      // The panel shows the item at once, before the task has returned.
      this.activity.panel.showItem(this.activity.selectedItem);
      return;
    }
    // Toast text means "network error, cannot get information".
    Toast.makeText(this.activity, "网络错误，无法获取信息...", Toast.LENGTH_LONG).show();
  }
}
