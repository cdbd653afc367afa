/*
 * Sets up the web view that BaseBrowserActivity provides with its own page and chrome clients,
 * then loads the requested address.
 */
package com.solvezo.activity;

import android.app.ProgressDialog;
import android.os.Bundle;

/**
 * Shows the page whose address comes in the "url" extra, with its title as the screen's title and
 * a progress dialog while a page loads.
 */
public class BrowserActivity extends BaseBrowserActivity {

	ProgressDialog progressDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The dialog is created before the clients are attached, so it already exists when they
		// receive this activity.
		progressDialog = new ProgressDialog(this);
		webView.setWebViewClient(new BrowserWebClient(this));
		webView.setWebChromeClient(new BrowserChromeClient(this));
		webView.loadUrl(getIntent().getStringExtra("url"));
	}

	final void setPageTitle(String title) {
		setTitle(title);
	}
}
