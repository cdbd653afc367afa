/*
 * Passes each page title the WebView reports to BrowserActivity.setPageTitle, after the default
 * WebChromeClient handling has run.
 */
package com.solvezo.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class BrowserChromeClient extends WebChromeClient
{
  final BrowserActivity activity;

  BrowserChromeClient(BrowserActivity paramBrowserActivity)
  {
    this.activity = paramBrowserActivity;
  }
  
  public final void onReceivedTitle(WebView paramWebView, String paramString)
  {
    super.onReceivedTitle(paramWebView, paramString);
    this.activity.setPageTitle(paramString);
  }
}
