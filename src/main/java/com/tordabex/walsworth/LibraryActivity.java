/*
 * The launch screen: it builds a WebView in code, configures it through the injected WebViewUtils,
 * binds a LibraryApiMediator as a JavaScript object and loads the library page from the app's
 * assets. The mediator lives as long as the activity, and onDestroy stops its services.
 */
package com.tordabex.walsworth;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.tordabex.walsworth.debug.log.DpsLog;
import com.tordabex.walsworth.debug.log.DpsLogCategory;
import com.tordabex.walsworth.jsapi.LibraryApiMediator;
import com.tordabex.walsworth.web.DpsWebChromeClient;
import com.tordabex.walsworth.web.WebViewUtils;

import javax.inject.Inject;

/**
 * The launcher: shows the library page, which talks to the app through a LibraryApiMediator.
 */
public class LibraryActivity extends Activity
{
	/** The name under which the library page calls its mediator. */
	public static final String MEDIATOR_NAME = "jsApiMediator";
	/**
	 * The platform's URL prefix for files in the app's assets folder.
	 */
	static final String LIBRARY_PAGE = "file:///android_asset/library/index.html";

	@Inject WebViewUtils _webViewUtils;
	private LibraryApiMediator _mediator;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Fills _webViewUtils from the application graph; it must run before applyViewerConfig
		// below, or that call fails on null.
		MainApplication.getApplication().getApplicationGraph().inject(this);

		WebView webView = new WebView(this);
		_webViewUtils.applyViewerConfig(webView);
		webView.setWebChromeClient(new DpsWebChromeClient());
		_mediator = new LibraryApiMediator(webView);
		// Bound before loadUrl so the page finds the mediator under MEDIATOR_NAME from its first
		// load.
		webView.addJavascriptInterface(_mediator, MEDIATOR_NAME);
		setContentView(webView);

		DpsLog.i(DpsLogCategory.APPLICATION, "Loading the library page %s", LIBRARY_PAGE);
		webView.loadUrl(LIBRARY_PAGE);
	}

	@Override
	protected void onDestroy()
	{
		// Runs before super.onDestroy, while the activity still exists.
		_mediator.deactivateServices();
		super.onDestroy();
	}
}
