package com.solvezo.activity;

import android.os.SystemClock;
import android.view.View;

public final class AddWorkRoadHideTask
  implements Runnable
{
  long startTime;
  long hideDelay;
  final AddWorkRoadActivity activity;
  int state;
  
  public AddWorkRoadHideTask(AddWorkRoadActivity paramAddWorkRoadActivity)
  {
    this.activity = paramAddWorkRoadActivity;
    this.state = 0;
  }
  
  /**
   * Shows the overlay and records the start time and a 500 ms hide delay.
   */
  final void showDelayed()
  {
    this.hideDelay = 500L;
    this.startTime = SystemClock.uptimeMillis();
    this.activity.frameLayout.setVisibility(View.VISIBLE);
  }
  
  /**
   * Posted through the activity's handler. It hides only once the delay has passed since the
   * overlay was last shown, so a hide posted before a new touch leaves it. Hiding uses GONE, so the
   * overlay frees its space.
   */
  public final void run()
  {
    if (SystemClock.uptimeMillis() - this.startTime >= this.hideDelay)
      this.activity.frameLayout.setVisibility(View.GONE);
  }
}
