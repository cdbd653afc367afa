/*
 * Holds a browser activity together with another Activity; only the second reference can be
 * reassigned after construction.
 */
package com.solvezo.activity;

import android.app.Activity;

public final class ActivityHolder
{
  final BaseBrowserActivity browserActivity;
  Activity activity;
  
  public ActivityHolder(BaseBrowserActivity paramBaseBrowserActivity, Activity paramActivity)
  {
    this.browserActivity = paramBaseBrowserActivity;
    this.activity = paramActivity;
  }
}
