/*
 * Base of every asset kind; its uri is fixed at construction.
 */
package com.tordabex.walsworth.foliomodel;

import android.net.Uri;

/**
 * A file of a folio's content, at its uri.
 */
public class Asset {
    public final Uri uri;

    public Asset(Uri uri) {
        this.uri = uri;
    }
}
