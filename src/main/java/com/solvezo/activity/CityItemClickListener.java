/*
 * Handles a tap on one city row: it checks that row, stores the chosen name and code in
 * LKApplication and AppConfig, and closes CityActivity with a result.
 */
package com.solvezo.activity;

import android.view.View;

import com.solvezo.LKApplication;
import com.solvezo.common.AppConfig;

final class CityItemClickListener
  implements View.OnClickListener
{
  final CityListAdapter listAdapter;
  private final int position;
  
  CityItemClickListener(CityListAdapter paramCityListAdapter, int paramInt)
  {
    this.listAdapter = paramCityListAdapter;
    this.position = paramInt;
  }
  
  public final void onClick(View paramView)
  {
    // Tapping the row that is already checked does nothing, so the screen stays open.
    if (this.listAdapter.cityActivity.cityListView.getCheckedItemPosition() != this.position)
    {
      this.listAdapter.cityActivity.cityListView.setItemChecked(this.position, true);
      String cityName = this.listAdapter.cityActivity.cityNames.get(this.position);
      // The code is looked up in cityMap by the displayed name, so two cities with one name would
      // share a code.
      String cityCode = (String)this.listAdapter.cityActivity.cityMap.get(cityName);
      // When no GPS city is known, gpsCitySelected keeps its previous value.
      if (LKApplication.gpsCityName != null)
      {
        if (cityName.equals(LKApplication.gpsCityName)) {
          LKApplication.gpsCitySelected = true;
        } else {
          LKApplication.gpsCitySelected = false;
        }
      }
      LKApplication.cityId = cityCode;
      LKApplication.selectedCityName = cityName;
      AppConfig.CitySettings.setCurrentCity(cityCode);
      AppConfig.CitySettings.setCurrentCityName(cityName);
      this.listAdapter.cityActivity.setResult(CityActivity.MODE_SELECT, null);
      this.listAdapter.cityActivity.finish();
    }
  }
}
