/*
 * Applies the city the user confirmed in the dialog. The pending city id and name become the
 * current ones in LKApplication and in AppConfig's saved settings, the cityChanged flag is raised,
 * and the home screen reloads its data before the dialog closes.
 */
package com.solvezo;

import android.content.DialogInterface;

import com.solvezo.common.AppConfig;

final class HomeConfirmListener implements DialogInterface.OnClickListener {
	final HomeActivity homeActivity;

    HomeConfirmListener(HomeActivity home){
    	this.homeActivity = home;
    }
   
    public final void onClick(DialogInterface dialog, int which) {
    	LKApplication.cityChanged = true;
    	LKApplication.cityId = LKApplication.pendingCity;
    	LKApplication.currentCityName = LKApplication.pendingCityName;
    	AppConfig.CitySettings.setCurrentCity(LKApplication.pendingCity);
    	AppConfig.CitySettings.setCurrentCityName(LKApplication.pendingCityName);
    	homeActivity.loadData();
    	dialog.cancel();
    	LKApplication.logEvent(39);
    }
}
