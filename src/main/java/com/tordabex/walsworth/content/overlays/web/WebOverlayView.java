/*
 * A web view for one WebviewOverlay, which it passes by id to DpsAbstractWebView and keeps with an
 * OverlayTracker of type WEBVIEW. It starts INVISIBLE; loadContent shows it and loads the
 * overlay's page, always returning true.
 */
package com.tordabex.walsworth.content.overlays.web;

import android.content.Context;

import com.tordabex.walsworth.analytics.overlays.OverlayTracker;
import com.tordabex.walsworth.content.overlays.IOverlayView;
import com.tordabex.walsworth.foliomodel.WebviewOverlay;
import com.tordabex.walsworth.foliomodel.parser.OverlayType;
import com.tordabex.walsworth.webview.DpsAbstractWebView;

/**
 * A web overlay of an article. It stays hidden until loadContent() opens the overlay's page.
 */
public class WebOverlayView extends DpsAbstractWebView implements IOverlayView {

    private final WebviewOverlay _folioOverlay;
    private final OverlayTracker _tracker;

    public WebOverlayView(Context context, WebviewOverlay folioOverlay) {
        super(context, folioOverlay.id);
        _folioOverlay = folioOverlay;
        _tracker = new OverlayTracker(folioOverlay.id, OverlayType.WEBVIEW);
        setVisibility(INVISIBLE);
    }

    /**
     * Returns the same object as getData.
     */
    public WebviewOverlay getFolioOverlay() {
        return _folioOverlay;
    }

    @Override
    public WebviewOverlay getData() {
        return _folioOverlay;
    }

    public OverlayTracker getTracker() {
        return _tracker;
    }

    @Override
    public boolean isUserInteractionEnabled() {
        return true;
    }

    @Override
    public boolean loadContent() {
        // Shown first, so the view is visible from the moment its page starts loading.
        setVisibility(VISIBLE);
        loadUrl(_folioOverlay.uri.toString());
        return true;
    }
}
