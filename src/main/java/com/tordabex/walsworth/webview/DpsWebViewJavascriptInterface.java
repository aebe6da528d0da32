/*
 * Exposes methods to page JavaScript through the WebView bridge and turns the calls into app
 * actions. openInNewWindow routes a URL by type: navto and goto links go to the
 * NavigationController on the UI thread, file and HTTP links go to the controller directly, and
 * anything else goes to the ExternalIntentHandler with this overlay's id for analytics. jsEvent
 * and api15CanScroll forward straight to the JavascriptEventHandler given at construction.
 */
package com.tordabex.walsworth.webview;

import android.net.Uri;
import android.webkit.JavascriptInterface;

import com.google.common.base.Strings;
import com.tordabex.walsworth.MainApplication;
import com.tordabex.walsworth.debug.log.DpsLog;
import com.tordabex.walsworth.debug.log.DpsLogCategory;
import com.tordabex.walsworth.foliomodel.parser.OverlayType;
import com.tordabex.walsworth.folioview.controller.NavigationController;
import com.tordabex.walsworth.utils.ExternalIntentHandler;
import com.tordabex.walsworth.utils.UriUtils;
import com.tordabex.walsworth.utils.concurrent.ThreadUtils;

import javax.inject.Inject;

public class DpsWebViewJavascriptInterface {

    private JavascriptEventHandler _handler;
    @Inject NavigationController _navigationController;
    @Inject ExternalIntentHandler _externalIntentHandler;
    @Inject ThreadUtils _threadUtils;

    // id of the web overlay, passed along for analytics
    private String _webOverlayId;

    public DpsWebViewJavascriptInterface(JavascriptEventHandler handler, String webOverlayId) {
        // Injection runs before the null check, so a null handler still throws
        // IllegalArgumentException after the graph has filled the fields.
        MainApplication.getApplication().getApplicationGraph().inject(this);

         if (handler == null) {
            throw new IllegalArgumentException("Handler cannot be null.");
         }

         _handler = handler;
        _webOverlayId = webOverlayId;
    }

    @JavascriptInterface
    public void openInNewWindow(String url){
        // Null or empty URLs are ignored without any logging.
        if (!Strings.isNullOrEmpty(url)) {
            DpsLog.d(DpsLogCategory.WEBVIEW, "Attempt open in new window: %s", url);
            final Uri uri = Uri.parse(url);

            if ("navto".equalsIgnoreCase(uri.getScheme())) {
                // Bridge methods are called on a WebView background thread, so the navigation is
                // posted to the UI thread.
                _threadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        _navigationController.handleNavToUri(uri);
                    }
                });
            } else if ("goto".equalsIgnoreCase(uri.getScheme())) {
                _threadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        _navigationController.handleGoToUri(uri);
                    }
                });
            } else if (UriUtils.isFileUri(uri) || UriUtils.isHttpUri(uri)) {
                _navigationController.handleUri(uri, true);
            } else if (!_externalIntentHandler.handleUriWithAnalytics(uri, _webOverlayId, OverlayType.WEBVIEW)){
                DpsLog.e(DpsLogCategory.WEBVIEW, "No available activity for %s", url);
            }
        }
    }

    @JavascriptInterface
    public void jsEvent(String eventType, int xPos, int yPos, int adjustedXPos, int adjustedYPos, boolean markedAsSuccessful) {
        DpsLog.d(DpsLogCategory.JS_BRIDGE, "received event! Type: [%s], Position: [%d, %d], consumed: %s",
                eventType, xPos, yPos, markedAsSuccessful);
        // The adjusted positions are passed through to the handler but are not part of the log
        // line.
        _handler.onJSEvent(eventType, xPos, yPos, adjustedXPos, adjustedYPos, markedAsSuccessful);
    }

    @JavascriptInterface
    public boolean api15CanScroll(int x, int y, int direction, int maxdirection) {
        // Returns the handler's answer directly; the bridge hands the boolean back to the calling
        // script.
        return _handler.canScroll(x, y, direction, maxdirection);
    }
}
