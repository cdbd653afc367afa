/*
 * Calls WorkActivity.exitToHome on click; the clicked view is not used.
 */
package com.solvezo.activity;

import android.view.View;

/**
 * Sends the user back home from the work screen.
 */
final class WorkBackListener implements View.OnClickListener
{
  final WorkActivity activity;

  WorkBackListener(WorkActivity paramWorkActivity)
  {
    this.activity = paramWorkActivity;
  }
  
  public final void onClick(View paramView)
  {
    this.activity.exitToHome();
  }
}
