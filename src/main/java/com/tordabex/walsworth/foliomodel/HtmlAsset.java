/*
 * Marks an asset as a page that HtmlAssetView loads by URL.
 */
package com.tordabex.walsworth.foliomodel;

import android.net.Uri;

/** An HTML page. */
public class HtmlAsset extends Asset {
    public HtmlAsset(Uri uri) {
        super(uri);
    }
}
