/*
 * Controls navigation and script injection for the app's web views. Each URL load is checked with
 * UriUtils and NetworkUtils: navto and goto links go to the NavigationController, other resolvable
 * links load normally, and the rest are blocked. On every page except about:blank an early bridge
 * script from the app's assets runs at page start, and three more run at page finish before the
 * DpsAbstractWebView is notified. Scripts run through evaluateJavascript on KitKat and later, or
 * as a javascript: URL before that.
 */
package com.tordabex.walsworth.webview;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.common.base.Charsets;
import com.google.common.io.CharStreams;
import com.google.common.io.Closer;
import com.tordabex.walsworth.MainApplication;
import com.tordabex.walsworth.debug.log.DpsLog;
import com.tordabex.walsworth.debug.log.DpsLogCategory;
import com.tordabex.walsworth.folioview.controller.NavigationController;
import com.tordabex.walsworth.utils.NetworkUtils;
import com.tordabex.walsworth.utils.UriUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.inject.Inject;

public class DpsWebViewClient extends WebViewClient {

    @Inject NavigationController _navigationController;
    @Inject NetworkUtils _networkUtils;

    public DpsWebViewClient() {
        // Fields are filled from the application graph here, so a client built with new is usable
        // straight away.
        MainApplication.getApplication().getApplicationGraph().inject(this);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean result = false;

        Uri uri = Uri.parse(url);

        if (UriUtils.isResolvableUri(uri, _networkUtils)) {
            if ("navto".equalsIgnoreCase(uri.getScheme())) {
                _navigationController.handleNavToUri(uri);
                result = true;
            } else if ("goto".equalsIgnoreCase(uri.getScheme())) {
                _navigationController.handleGoToUri(uri);
                result = true;
            } else {
                DpsLog.d(DpsLogCategory.WEBVIEW, "shouldOverrideUrlLoading FALSE for: %s", url);
            }
        } else {
            DpsLog.d(DpsLogCategory.WEBVIEW, "shouldOverrideUrlLoading TRUE for: %s", url);
            result = true;
        }

        return result;
    }


    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        DpsLog.e(DpsLogCategory.WEBVIEW, "Received Error [\"%d: %s\"] for url: %s", errorCode, description, failingUrl);
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // no script injection into about:blank
        if(!url.equals("about:blank")) {
            DpsLog.d(DpsLogCategory.WEBVIEW, "onPageStarted for url: %s", url);
            injectJavascript(view, readFile(view, "webview/adobe_event_bridge_early.js"));
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        DpsLog.d(DpsLogCategory.WEBVIEW, "onPageFinished for url: %s", url);

        // no script injection into about:blank
        if(!url.equals("about:blank")) {
            // The placeholder token in the asset becomes the string true on API 15 (15 is below
            // JELLY_BEAN's 16) and false on 16 or later, before the script runs.
            injectJavascript(view, readFile(view, "webview/adobe_event_bridge.js").replace("VALUE_FROM_JAVA__IS_API_15", Boolean.toString(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)));
            injectJavascript(view, readFile(view, "webview/adobedps_walk_dom_elements.js"));
            injectJavascript(view, readFile(view, "webview/adobedps_new_windows.js"));

            ((DpsAbstractWebView)view).onPageFinished();
        }
    }

    @SuppressLint("NewApi")
    private void injectJavascript(WebView view, String script) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // A null callback discards whatever value the script produces.
            view.evaluateJavascript(script, null);
        } else {
            view.loadUrl("javascript:" + script);
        }
    }

    private String readFile(WebView view, String filePath) {
        String result = null;
        Closer closer = Closer.create();
        try {
            // Registering the stream with the Closer lets the finally block close it whether
            // reading succeeds or throws.
            InputStream inputStream = closer.register(view.getContext().getAssets().open(filePath));
            result = CharStreams.toString(new InputStreamReader(inputStream, Charsets.UTF_8));
        } catch (IOException e) {
            // On a read failure the error is logged and the method returns null.
            DpsLog.e(DpsLogCategory.WEBVIEW, e, "Cannot read %s", filePath);
        } finally {
            try {
                closer.close();
            } catch (IOException ignored) {
                //willful suppression...
            }
        }
        return result;
    }
}
