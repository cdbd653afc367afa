package com.solvezo.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solvezo.lkRadio.Config;

/**
 * Shows the progress dialog while a page loads. Only the first page loads in place, later links
 * to the app's own server open new browser screens, and other sites open in the phone's browser.
 */
final class BrowserWebClient extends WebViewClient
{
  final BrowserActivity activity;

  BrowserWebClient(BrowserActivity paramBrowserActivity)
  {
    this.activity = paramBrowserActivity;
  }
  
  public final void onPageFinished(WebView paramWebView, String paramString)
  {
    super.onPageFinished(paramWebView, paramString);
    // Skipped while finishing, so a closing activity never touches its dialog.
    if ((this.activity.progressDialog != null) && (!this.activity.isFinishing())) {
      this.activity.progressDialog.dismiss();
    }
  }
  
  public final void onPageStarted(WebView paramWebView, String paramString, Bitmap paramBitmap)
  {
    super.onPageStarted(paramWebView, paramString, paramBitmap);
    if ((this.activity.progressDialog != null) && (!this.activity.isFinishing())) {
      this.activity.progressDialog.show();
    }
  }
  
  public final boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString)
  {
    // Other sites never get a browser screen's JsObject.
    if (!Config.getHost().equals(Uri.parse(paramString).getAuthority()))
    {
      this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(paramString)));
      return true;
    }
    // A null original URL means nothing has loaded yet, so the first address loads in this view.
    if (this.activity.webView.getOriginalUrl() == null)
    {
      paramWebView.loadUrl(paramString);
      return true;
    }
    Intent localIntent = new Intent(this.activity, BrowserActivity.class);
    localIntent.putExtra("url", paramString);
    this.activity.startActivity(localIntent);
    return true;
  }
}
