/*
 * Returning true after loading the URL in the same view cancels the original navigation, so each
 * link is loaded here instead of being handed elsewhere.
 */
package com.tordabex.walsworth.webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps every navigation inside the in-app browser by loading the URL in the same web view.
 */
public class InAppBrowserClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        webView.loadUrl(url);
        return true;
    }
}
