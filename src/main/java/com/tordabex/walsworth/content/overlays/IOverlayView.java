/*
 * Exposes the WebviewOverlay model behind an overlay view.
 */
package com.tordabex.walsworth.content.overlays;

import com.tordabex.walsworth.foliomodel.WebviewOverlay;

/**
 * A view that shows an overlay of an article.
 */
public interface IOverlayView {
    WebviewOverlay getData();
}
