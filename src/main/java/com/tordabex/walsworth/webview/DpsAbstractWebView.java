/*
 * Base WebView for folio content that sets itself up in its constructor. It injects itself from
 * the application graph, lets WebViewUtils apply the viewer configuration, installs the app's
 * clients and registers a DpsWebViewJavascriptInterface under a fixed name. Each touch goes to a
 * GestureDetector, which forwards downs and confirmed taps to DpsWebViewGestureListener, and goes
 * to the page too when interaction is allowed. Events that the page's scripts report through
 * onJSEvent set which side owns the gesture, and canScroll answers from that state.
 */
package com.tordabex.walsworth.webview;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.tordabex.walsworth.MainApplication;
import com.tordabex.walsworth.debug.log.DpsLog;
import com.tordabex.walsworth.debug.log.DpsLogCategory;
import com.tordabex.walsworth.web.DpsWebChromeClient;
import com.tordabex.walsworth.web.WebViewUtils;

import javax.inject.Inject;

/**
 * The web view of folio content: configured by WebViewUtils, with the app's clients, the bridge
 * that its scripts call and its gesture listener. The page's touch events say whether the page
 * or the viewer handles a touch.
 */
public abstract class DpsAbstractWebView extends android.webkit.WebView implements JavascriptEventHandler {

    /** The name under which the bridge scripts call DpsWebViewJavascriptInterface. */
    public static final String JAVASCRIPT_INTERFACE_NAME = "dpsWebView";

    /**
     * Set by the inject call in the constructor. It is null before that call.
     */
    @Inject WebViewUtils _webViewUtils;

    private final DpsWebViewGestureListener _gestureListener;
    private final GestureDetector _gestureDetector;
    /**
     * Starts as UNKNOWN, so canScroll answers false until the first script event arrives.
     */
    private GestureTarget _gestureTarget = GestureTarget.UNKNOWN;

    /**
     * @param webOverlayId the id of the web overlay that the view shows, or null
     */
    public DpsAbstractWebView(Context context, String webOverlayId) {
        super(context);
        // Injection must come first, because the next line reads the injected _webViewUtils.
        MainApplication.getApplication().getApplicationGraph().inject(this);
        _webViewUtils.applyViewerConfig(this);
        setWebViewClient(new DpsWebViewClient());
        setWebChromeClient(new DpsWebChromeClient());
        // The overlay id travels with the bridge object, so the page's script calls reach this
        // view together with that id.
        addJavascriptInterface(new DpsWebViewJavascriptInterface(this, webOverlayId), JAVASCRIPT_INTERFACE_NAME);

        _gestureListener = new DpsWebViewGestureListener(this);
        _gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return _gestureListener.onDown(e);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return _gestureListener.onSingleTapConfirmed(e);
            }
        });
    }

    /**
     * The gesture listener sees every touch; the page gets it only while the view is visible and
     * takes interaction.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean consumed = _gestureDetector.onTouchEvent(event);
        if (getVisibility() == VISIBLE && isUserInteractionEnabled()) {
            // The page's result replaces the detector's result rather than being combined with it.
            // While the page takes input, the return value is the page's own.
            consumed = super.onTouchEvent(event);
        }
        return consumed;
    }

    /**
     * Checked on every touch, so a subclass can switch the page's input on and off at any time.
     */
    public abstract boolean isUserInteractionEnabled();

    /**
     * Loads the view's page; true when it started loading.
     */
    public abstract boolean loadContent();

    /**
     * Called by DpsWebViewClient once the page has finished and the bridge scripts are in.
     */
    public void onPageFinished() { }

    @Override
    public void onJSEvent(String eventType, int xPos, int yPos, int adjustedXPos, int adjustedYPos, boolean markedAsSuccessful) {
        // An event marked successful hands the gesture to the page. Any other event leaves it to
        // the viewer.
        _gestureTarget = markedAsSuccessful ? GestureTarget.WEBVIEW : GestureTarget.CENTRAL;
        DpsLog.v(DpsLogCategory.WEBVIEW, "%s at [%d, %d] goes to %s", eventType, adjustedXPos, adjustedYPos, _gestureTarget);
    }

    /**
     * The page may scroll while it handles the touch.
     */
    @Override
    public boolean canScroll(int x, int y, int direction, int maxDirection) {
        // The position and directions are not consulted; only the most recent script event
        // decides.
        return _gestureTarget == GestureTarget.WEBVIEW;
    }
}
