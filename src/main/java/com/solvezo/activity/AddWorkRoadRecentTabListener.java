/*
 * Switches AddWorkRoadActivity to its recent-roads tab, undoing what the all-roads tab set up, and
 * then has the activity request the last track.
 */
package com.solvezo.activity;

import android.view.View;

final class AddWorkRoadRecentTabListener implements View.OnClickListener
{
  final AddWorkRoadActivity activity;

  AddWorkRoadRecentTabListener(AddWorkRoadActivity activity)
  {
    this.activity = activity;
  }
  
  /**
   * Switches to the recent roads tab. The ruler is hidden and the list detached before the road
   * list is rebuilt.
   */
  public final void onClick(View view)
  {
    this.activity.allRoadsButton.setSelected(false);
    this.activity.recentRoadsButton.setSelected(true);
    this.activity.rulerView.setVisibility(View.GONE);
    // The list is left without an adapter here, so it shows nothing until one is set again.
    this.activity.listView.setAdapter(null);
    AddWorkRoadActivity.requestLastTrack(this.activity);
    if (!this.activity.currentCity.isLoaded()) {}
  }
}
