package com.solvezo.activity;

import android.content.Intent;
import android.view.View;

import com.solvezo.LKApplication;

/**
 * Opens the settings page in the in-app browser when clicked.
 */
final class OpenBrowserClickListener implements View.OnClickListener
{
  final UserSettingActivity activity;

  OpenBrowserClickListener(UserSettingActivity paramUserSettingActivity)
  {
    this.activity = paramUserSettingActivity;
  }
  
  public final void onClick(View paramView)
  {
    // The page address goes in the "url" extra, the same key BrowserWebClient uses when it opens
    // links.
    Intent localIntent = new Intent(this.activity, BrowserActivity.class);
    localIntent.putExtra("url", LKApplication.buildRequestUrl(LKApplication.rankAndLevelUrl));
    this.activity.startActivity(localIntent);
  }
}
