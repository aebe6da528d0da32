/*
 * Gives a DpsAbstractWebView its default touch behaviour. A press starts tracking when the view is
 * a WebOverlayView and is consumed unless a visible view has user interaction off; a confirmed tap
 * on a hidden view asks it to load content and, for an HTTP web overlay, records an in-viewer URL
 * click; scroll vectors pass through unchanged. The TrackerService comes from the application
 * graph in the constructor.
 */
package com.tordabex.walsworth.webview;

import android.view.MotionEvent;
import android.view.View;

import com.tordabex.walsworth.MainApplication;
import com.tordabex.walsworth.analytics.TrackerService;
import com.tordabex.walsworth.analytics.UrlDestination;
import com.tordabex.walsworth.content.overlays.web.WebOverlayView;
import com.tordabex.walsworth.debug.log.DpsLog;
import com.tordabex.walsworth.debug.log.DpsLogCategory;
import com.tordabex.walsworth.foliomodel.WebviewOverlay;
import com.tordabex.walsworth.foliomodel.parser.OverlayType;
import com.tordabex.walsworth.folioview.gesture.OnGestureListener;
import com.tordabex.walsworth.utils.UriUtils;

import javax.inject.Inject;

/**
 * The default gestures for {@link DpsAbstractWebView} objects.
 */
public class DpsWebViewGestureListener extends OnGestureListener.SimpleOnGestureListener {

    /**
     * The view every callback reads; fixed at construction.
     */
    private final DpsAbstractWebView _dpsWebView;
    @Inject TrackerService _trackerService;

    /**
     * Creates a listener for the given web view.
     *
     * @param dpsWebView The web view to associate this listener with
     */
    DpsWebViewGestureListener(DpsAbstractWebView dpsWebView) {
        _dpsWebView = dpsWebView;
        // The application graph is the only source of _trackerService, since the adapter cannot
        // create this class itself.
        MainApplication.getApplication().getApplicationGraph().inject(this);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // trackStart(false) runs on every press, regardless of whether the event ends up consumed.
        if(_dpsWebView instanceof WebOverlayView) {
            ((WebOverlayView)_dpsWebView).getTracker().trackStart(false);
        }

        // a hidden view consumes the event; a visible one only when user interaction is enabled
        boolean result = true;
        if (_dpsWebView.getVisibility() == View.VISIBLE) {
            result = _dpsWebView.isUserInteractionEnabled();
        }
        return result;
    }


    /**
     * If the view is hidden, a single tap loads its content (tracking the click for HTTP web
     * overlays) and is consumed; otherwise the tap is not consumed.
     */
    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (_dpsWebView.getVisibility() != View.VISIBLE) {
            // The click is tracked only when loadContent reports true, so a load that fails or
            // does not happen records nothing.
            if(_dpsWebView.loadContent() && _dpsWebView instanceof WebOverlayView) {
                WebviewOverlay folioOverlay = ((WebOverlayView)_dpsWebView).getFolioOverlay();
                if(UriUtils.isHttpUri(folioOverlay.uri)) {
                    _trackerService.trackURLClicks(folioOverlay.uri.toString(), UrlDestination.IN_WEB_VIEWER, folioOverlay.id, OverlayType.WEBVIEW);
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public OnGestureListener.Vector2D allowScroll(OnGestureListener.Vector2D vector) {
        DpsLog.d(DpsLogCategory.WEBVIEW, "WebOverlayView allowScroll [%d, %d]", vector.x, vector.y);
        // Returning the vector unchanged allows scrolling on both axes.
        return vector;
    }

}
