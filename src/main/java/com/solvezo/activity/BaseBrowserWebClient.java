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

import com.solvezo.R;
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
  
  public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
  {
    // The toast shows the WebView's error text after a localized prefix.
    Toast.makeText(this.activity, this.activity.getString(R.string.browser_network_error) + description, Toast.LENGTH_LONG).show();
    view.loadUrl("file:///android_asset/error.html");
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
      ConnectivityManager localConnectivityManager = (ConnectivityManager)localContext.getSystemService(Context.CONNECTIVITY_SERVICE);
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
