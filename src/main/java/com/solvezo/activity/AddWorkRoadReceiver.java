/*
 * Reacts to the query-data-change broadcast by reloading the current city into AddWorkRoadActivity
 * and, while the all-roads tab is selected, clicking that tab again.
 */
package com.solvezo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solvezo.model.CityManager;

final class AddWorkRoadReceiver extends BroadcastReceiver
{
  final AddWorkRoadActivity activity;

  private AddWorkRoadReceiver(AddWorkRoadActivity paramAddWorkRoadActivity)
  {
    this.activity = paramAddWorkRoadActivity;
  }

  /**
   * The byte argument is unused; it only gives package code a constructor distinct from the
   * private one.
   */
  AddWorkRoadReceiver(AddWorkRoadActivity paramAddWorkRoadActivity, byte paramByte)
  {
    this(paramAddWorkRoadActivity);
  }
  
  public final void onReceive(Context paramContext, Intent paramIntent)
  {
    if (paramIntent.getAction().equals(QueryActivity.ACTION_QUERY_DATA_CHANGE))
    {
      // Set before the click below, so the click's handler already sees the new city.
      this.activity.currentCity = CityManager.getInstance().getCurrentCity();
      // If the all roads tab is active, clicking it again rebuilds its list for the new city.
      if (this.activity.allRoadsButton.isSelected()) {
        this.activity.allRoadsButton.performClick();
      }
    }
  }
}
