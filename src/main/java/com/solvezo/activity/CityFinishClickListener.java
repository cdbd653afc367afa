/*
 * Closes CityActivity from its finish button, but while cities are listed and none is chosen it
 * shows a "please select a city" toast instead.
 */
package com.solvezo.activity;

import android.view.View;
import android.widget.Toast;

import com.solvezo.LKApplication;

final class CityFinishClickListener implements View.OnClickListener
{
  final CityActivity activity;

  CityFinishClickListener(CityActivity paramCityActivity)
  {
    this.activity = paramCityActivity;
  }
  
  public final void onClick(View paramView)
  {
    // An empty city map lets the screen close even with no city chosen.
    if ((LKApplication.cityId == null) && (this.activity.cityMap.size() > 0))
    {
      Toast.makeText(this.activity, "请选择一个城市", Toast.LENGTH_SHORT).show();
      return;
    }
    this.activity.finish();
  }
}
