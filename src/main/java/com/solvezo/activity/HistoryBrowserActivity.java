/*
 * Browser screen where back first steps through the WebView's page history. It leaves the screen
 * only when there is no earlier page.
 */
package com.solvezo.activity;

import android.os.Bundle;
import android.view.KeyEvent;

public class HistoryBrowserActivity extends BaseBrowserActivity
{
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
      super.onCreate(savedInstanceState);
  }
  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
      if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
    	  webView.goBack();
          return true;
      }
      return super.onKeyDown(keyCode, event);
  }
}
