package com.solvezo.activity;

import android.view.View;

final class AddWorkRoadClickListener2 implements View.OnClickListener
{
  final AddWorkRoadActivity activity;

  AddWorkRoadClickListener2(AddWorkRoadActivity paramAddWorkRoadActivity)
  {
    this.activity = paramAddWorkRoadActivity;
  }
  
  /**
   * Switches to the cancel tab. The ruler is hidden and the list detached before the road list is
   * rebuilt.
   */
  public final void onClick(View paramView)
  {
    this.activity.saveButton.setSelected(false);
    this.activity.cancelButton.setSelected(true);
    this.activity.rulerView.setVisibility(View.GONE);
    this.activity.listView.setAdapter(null);
    AddWorkRoadActivity.requestLastTrack(this.activity);
    if (!this.activity.currentCity.isLoaded()) {}
  }
}
