/*
 * A WebViewClient for WebActivity that ties the activity's container to page loading:
 * onPageStarted shows it and onPageFinished hides it, each after the superclass call.
 */
package com.solvezo.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the activity's container while a page loads and hides it once loading finishes.
 */
final class WebPageClient extends WebViewClient
{
  final WebActivity activity;

  WebPageClient(WebActivity paramWebActivity)
  {
    this.activity = paramWebActivity;
  }
  
  public final void onPageFinished(WebView paramWebView, String paramString)
  {
    // A redirect can start a new page before the last one finishes, so the container may show and
    // hide more than once for a single load.
    super.onPageFinished(paramWebView, paramString);
    // 8 is View.GONE, so the container no longer takes up layout space.
    this.activity.container.setVisibility(View.GONE);
  }
  
  public final void onPageStarted(WebView paramWebView, String paramString, Bitmap paramBitmap)
  {
    super.onPageStarted(paramWebView, paramString, paramBitmap);
    // 0 is View.VISIBLE.
    this.activity.container.setVisibility(View.VISIBLE);
  }
}
