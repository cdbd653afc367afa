/*
 * Opens DeleWorkRoadActivity from WorkActivity with a fade transition; unlike the add-road button
 * it logs no event.
 */
package com.solvezo.activity;

import android.content.Intent;
import android.view.View;

import com.solvezo.R;

final class WorkDeleteRoadClickListener implements View.OnClickListener
{
  final WorkActivity activity;

  WorkDeleteRoadClickListener(WorkActivity paramWorkActivity)
  {
    this.activity = paramWorkActivity;
  }
  
  public final void onClick(View paramView)
  {
    this.activity.startActivity(new Intent(this.activity, DeleWorkRoadActivity.class));
    // Called right after startActivity so the fade applies to this screen change.
    this.activity.overridePendingTransition(R.anim.fading_in, R.anim.fading_out);
  }
}
