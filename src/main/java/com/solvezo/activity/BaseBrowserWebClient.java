package com.solvezo.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.solvezo.lkRadio.Config;

/**
 * Keeps navigation to the app's own server inside this WebView, opens other sites in the phone's
 * browser, and shows a local error page whenever loading fails or there is no network.
 */
final class BaseBrowserWebClient extends WebViewClient
{
  final BaseBrowserActivity activity;

  BaseBrowserWebClient(BaseBrowserActivity paramBaseBrowserActivity)
  {
    this.activity = paramBaseBrowserActivity;
  }
  
  /**
   * When pageLoaded is set, history is cleared after the next finished page, so the back button
   * cannot go past it. Resetting the flag makes this happen once per set.
   */
  public final void onPageFinished(WebView paramWebView, String paramString)
  {
    if (this.activity.pageLoaded)
    {
      paramWebView.clearHistory();
      this.activity.pageLoaded = false;
    }
  }
  
  public final void onPageStarted(WebView paramWebView, String paramString, Bitmap paramBitmap) {}
  
  public final void onReceivedError(WebView paramWebView, int paramInt, String paramString1, String paramString2)
  {
    // The toast shows the WebView's error text after a localized prefix.
    Toast.makeText(this.activity, this.activity.getString(2131296440) + paramString1, 1).show();
    paramWebView.loadUrl("file:///android_asset/error.html");
  }
  
  /**
   * Always returns true, so the WebView never handles a link by itself. Every load goes through
   * this check.
   */
  public final boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString)
  {
    Context localContext = this.activity;
    NetworkInfo localNetworkInfo;
    if (localContext == null)
    {
      localNetworkInfo = null;
    }
    else
    {
      ConnectivityManager localConnectivityManager = (ConnectivityManager)localContext.getSystemService("connectivity");
      if (localConnectivityManager == null) {
        localNetworkInfo = null;
      } else {
        localNetworkInfo = localConnectivityManager.getActiveNetworkInfo();
      }
    }
    // Without a usable network the local error page is shown instead
    if ((localNetworkInfo == null) || (!localNetworkInfo.isAvailable()))
    {
      paramWebView.loadUrl("file:///android_asset/error.html");
      return true;
    }
    // Other sites never get this WebView's JsObject.
    if (!Config.getHost().equals(Uri.parse(paramString).getAuthority()))
    {
      this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(paramString)));
      return true;
    }
    paramWebView.loadUrl(paramString);
    return true;
  }
}
