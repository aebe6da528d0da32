/*
 * Opens the page named by the data URI of the starting intent in a WebView built in code,
 * configured like the library's through a WebViewUtils injected from the application graph before
 * use.
 */
package com.tordabex.walsworth;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.tordabex.walsworth.web.DpsWebChromeClient;
import com.tordabex.walsworth.web.WebViewUtils;
import com.tordabex.walsworth.webview.InAppBrowserClient;

import javax.inject.Inject;

/**
 * The in-app browser: opens the URI that started it and keeps every link it follows inside.
 */
public class WebViewActivity extends Activity
{
	@Inject WebViewUtils _webViewUtils;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		MainApplication.getApplication().getApplicationGraph().inject(this);

		WebView webView = new WebView(this);
		_webViewUtils.applyViewerConfig(webView);
		webView.setWebViewClient(new InAppBrowserClient());
		webView.setWebChromeClient(new DpsWebChromeClient());
		setContentView(webView);

		// The page comes only from the intent's data; the activity holds no URL of its own.
		webView.loadUrl(getIntent().getDataString());
	}
}
