/*
 * Opens RemindActivity from WorkActivity with the default transition and no extras.
 */
package com.solvezo.activity;

import android.content.Intent;
import android.view.View;

final class WorkRemindClickListener implements View.OnClickListener
{
  final WorkActivity activity;

  WorkRemindClickListener(WorkActivity paramWorkActivity)
  {
    this.activity = paramWorkActivity;
  }
  
  public final void onClick(View paramView)
  {
    this.activity.startActivity(new Intent(this.activity, RemindActivity.class));
  }
}
