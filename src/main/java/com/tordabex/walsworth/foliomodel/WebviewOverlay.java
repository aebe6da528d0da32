/*
 * An overlay's id and page URI, both fixed at construction; WebOverlayView uses the id and loads
 * the URI.
 */
package com.tordabex.walsworth.foliomodel;

import android.net.Uri;

/**
 * A web overlay of an article: its id and the page it shows.
 */
public class WebviewOverlay {
    public final String id;
    public final Uri uri;

    public WebviewOverlay(String id, Uri uri) {
        this.id = id;
        this.uri = uri;
    }
}
