/*
 * Connects the alphabet ruler to AddWorkRoadActivity's road list: a touched section index becomes
 * a list position, and a letter overlay is shown, then later hidden through the activity's
 * hideTask and handler.
 */
package com.solvezo.activity;

import android.view.MotionEvent;

import com.solvezo.LKApplication;
import com.solvezo.model.NamedItem;
import com.solvezo.ui.RulerListener;

final class AddWorkRoadSectionListener implements RulerListener
{
  final AddWorkRoadActivity activity;

  AddWorkRoadSectionListener(AddWorkRoadActivity paramAddWorkRoadActivity)
  {
    this.activity = paramAddWorkRoadActivity;
  }
  
  /**
   * Down and move jump the list to the touched section, and up schedules the overlay
   * to hide.
   */
  @Override
  public final void onRulerTouch(int section, MotionEvent event)
  {
    if (((event.getAction() == MotionEvent.ACTION_DOWN) || (event.getAction() == MotionEvent.ACTION_MOVE)) && (section >= 0) && (this.activity.roadAdapter != null))
    {
      int i = this.activity.roadAdapter.getPositionForSection(section);
      // Places the section's first row a third of the way down the list, e.g. 300 px from the top
      // of a 900 px tall list.
      this.activity.listView.setSelectionFromTop(i, this.activity.listView.getHeight() / 3);
      NamedItem localNamedItem = (NamedItem)this.activity.listView.getItemAtPosition(i);
      // Shows the row name's first character, uppercased, in the overlay; the name needs at least
      // one character for substring(0, 1).
      this.activity.titleView.setText(localNamedItem.getName().substring(0, 1).toUpperCase());
      this.activity.hideTask.showDelayed();
    }
    if (event.getAction() == MotionEvent.ACTION_UP)
    {
      // Posted 500 ms ahead, the same delay showDelayed sets, so the hide takes effect only if no
      // later touch has shown the overlay again.
      this.activity.handler.postDelayed(this.activity.hideTask, 500L);
      LKApplication.logEvent(24);
    }
  }
}
