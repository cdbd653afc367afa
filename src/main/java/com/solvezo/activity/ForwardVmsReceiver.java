/*
 * Redraws ForwardVmsActivity's vmsView whenever a broadcast with VmsDrawer.refreshAction arrives;
 * other actions are ignored.
 */
package com.solvezo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solvezo.VmsDrawer;

final class ForwardVmsReceiver extends BroadcastReceiver
{
  final ForwardVmsActivity activity;

  private ForwardVmsReceiver(ForwardVmsActivity paramForwardVmsActivity)
  {
    this.activity = paramForwardVmsActivity;
  }

  /**
   * The byte argument is unused and only separates this package-visible constructor from the
   * private one.
   */
  ForwardVmsReceiver(ForwardVmsActivity paramForwardVmsActivity, byte paramByte)
  {
    this(paramForwardVmsActivity);
  }
  
  public final void onReceive(Context paramContext, Intent paramIntent)
  {
    if (paramIntent.getAction().equals(VmsDrawer.refreshAction)) {
      this.activity.vmsView.drawFrame();
    }
  }
}
