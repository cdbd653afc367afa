/*
 * Handles JavaScript alerts from a BaseBrowserActivity page by logging the message instead of
 * showing a dialog.
 */
package com.solvezo.activity;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.solvezo.util.LogUtil;

final class BaseBrowserChromeClient extends WebChromeClient
{
  final BaseBrowserActivity activity;

  BaseBrowserChromeClient(BaseBrowserActivity paramBaseBrowserActivity)
  {
    this.activity = paramBaseBrowserActivity;
  }
  
  public final boolean onJsAlert(WebView view, String url, String message, JsResult result)
  {
    LogUtil.log(message);
    // Confirming and returning true marks the alert handled, so the page script goes on with no
    // dialog shown.
    result.confirm();
    return true;
  }
}
