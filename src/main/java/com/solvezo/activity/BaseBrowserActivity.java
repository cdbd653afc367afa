/*
 * Browser base screen that adds a full-size WebView to what BaseActivity set up. It turns
 * JavaScript on, turns off saved passwords, form data and zoom, and attaches custom web and chrome
 * clients. Subclasses work with the page through webView and pageLoaded.
 */
package com.solvezo.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

@SuppressLint("SetJavaScriptEnabled")
public class BaseBrowserActivity extends BaseActivity
{
	protected WebView webView;
	protected boolean pageLoaded = false;
	
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
      super.onCreate(savedInstanceState);
      
      webView = new WebView(this);
      // addContentView places the WebView beside any existing content instead of replacing it.
      addContentView(webView , new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
      
      webView.setWebViewClient( new BaseBrowserWebClient(this) );
      
      WebSettings settings = webView.getSettings();
      // Passwords and form data typed into pages are not stored by the WebView.
      settings.setSavePassword(false);
      settings.setSaveFormData(false);
      settings.setJavaScriptEnabled(true);
      settings.setSupportZoom(false);
      settings.setUseWideViewPort(false);
      settings.setJavaScriptCanOpenWindowsAutomatically(true);
      
      // Pages reach ActivityHolder as the JavaScript object "JsObject"; this needs JavaScript
      // enabled above. The web clients load only the app's own server's pages here.
      webView.addJavascriptInterface(new ActivityHolder(this, this), "JsObject"); 
      webView.setWebChromeClient( new BaseBrowserChromeClient(this));
      webView.setVerticalScrollbarOverlay(true );
  }
}
