/*
 * Opens AddWorkRoadActivity from WorkActivity with a fade-in/fade-out transition and logs an
 * event.
 */
package com.solvezo.activity;

import android.content.Intent;
import android.view.View;

import com.solvezo.LKApplication;
import com.solvezo.R;

final class WorkAddRoadClickListener implements View.OnClickListener
{
  final WorkActivity activity;

  WorkAddRoadClickListener(WorkActivity paramWorkActivity)
  {
    this.activity = paramWorkActivity;
  }
  
  public final void onClick(View paramView)
  {
    this.activity.startActivity(new Intent(this.activity, AddWorkRoadActivity.class));
    // Called right after startActivity so the fade applies to this screen change.
    this.activity.overridePendingTransition(R.anim.fading_in, R.anim.fading_out);
    LKApplication.logEvent(33);
  }
}
