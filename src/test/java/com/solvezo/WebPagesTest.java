/*
 * Loads a page in the three browser screens and checks how their web clients handle links. A
 * test-server link opens another in-app browser with that URL, another site leaves as a view
 * intent, and a load error shows the bundled error page.
 */
package com.solvezo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.solvezo.activity.BaseBrowserActivity;
import com.solvezo.activity.BrowserActivity;
import com.solvezo.activity.WebActivity;

import org.junit.Test;

public class WebPagesTest extends AppTest {

	static WebView webView(android.app.Activity activity) {
		android.view.ViewGroup content = (android.view.ViewGroup) activity.findViewById(android.R.id.content);
		// Takes the content frame's last child as the web view. The cast fails if any other view
		// was added after it.
		return (WebView) content.getChildAt(content.getChildCount() - 1);
	}

	@Test
	public void theBrowsersLoadTheirPagesAndOpenOtherSitesOutside() throws Exception {
		String page = server.url("pages/news1.html");
		WebActivity web = (WebActivity) AppStart.open(new Intent(app, WebActivity.class).putExtra(WebActivity.EXTRA_URL, page));
		assertEquals(page, shadowOf((WebView) web.findViewById(R.id.WebBrowser)).getLastLoadedUrl());
		BrowserActivity browser = (BrowserActivity) AppStart.open(new Intent(app, BrowserActivity.class).putExtra("url", page));
		WebView view = webView(browser);
		assertEquals(page, shadowOf(view).getLastLoadedUrl());
		// Calls the shadowed client directly, as the page would when a link is followed.
		shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, server.url("pages/app1.html"));
		assertEquals(server.url("pages/app1.html"), shadowOf(browser).getNextStartedActivity().getStringExtra("url"));
		// A site other than the test server's must leave the app as a plain view intent.
		shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://www.example.com/");
		assertEquals(Intent.ACTION_VIEW, shadowOf(browser).getNextStartedActivity().getAction());
		BaseBrowserActivity base = (BaseBrowserActivity) AppStart.open(new Intent(app, BaseBrowserActivity.class));
		WebView baseView = webView(base);
		shadowOf(baseView).getWebViewClient().shouldOverrideUrlLoading(baseView, "http://www.example.com/");
		assertEquals(Intent.ACTION_VIEW, shadowOf(base).getNextStartedActivity().getAction());
		// Error code -2 is WebViewClient.ERROR_HOST_LOOKUP. The client must answer it by loading
		// the asset error page in the same view.
		shadowOf(baseView).getWebViewClient().onReceivedError(baseView, -2, "离线", page);
		assertEquals("file:///android_asset/error.html", shadowOf(baseView).getLastLoadedUrl());
	}
}
