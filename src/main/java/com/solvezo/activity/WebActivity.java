/*
 * Shows a web page whose address arrives in the EXTRA_URL extra. The page loads through
 * WebPageClient only when the network is available, and a toast is shown otherwise. With no extras
 * or an empty address, nothing is loaded.
 */
package com.solvezo.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.solvezo.R;
import com.solvezo.common.NetworkUtil;
import com.solvezo.ui.base.HeaderBarActivity;

public class WebActivity extends HeaderBarActivity {
	private WebView webView;
	LinearLayout container = null;
	public String url;
	/**
	 * Launchers pass the address under this public static key.
	 */
	public static String EXTRA_URL = "push_url";

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_web);

		initHeaderViews();
		setBackTextResId(R.string.title_web);

		webView = (WebView) findViewById(R.id.WebBrowser);
		container = (LinearLayout) findViewById(R.id.layoutNavigationBar);

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			url = bundle.getString(EXTRA_URL);
		}
		if (url != null && url.length() > 0) {
			if (NetworkUtil.isNetworkAvailable()) {
				// The client is set before loadUrl so that it handles this first navigation too.
				webView.setWebViewClient(new WebPageClient(this));
				webView.loadUrl(url);
			} else {
				Toast.makeText(this, "网络错误", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
