/*
 * When a BaseActivity dialog is cancelled, cancels that activity's current task, passing true, if
 * a task is set; otherwise nothing happens.
 */
package com.solvezo.activity;

import android.content.DialogInterface;

final class BaseCancelListener implements DialogInterface.OnCancelListener
{
  final BaseActivity activity;

  BaseCancelListener(BaseActivity paramBaseActivity)
  {
    this.activity = paramBaseActivity;
  }
  
  public final void onCancel(DialogInterface paramDialogInterface)
  {
    if (this.activity.currentTask != null) {
      this.activity.currentTask.cancel(true);
    }
  }
}
