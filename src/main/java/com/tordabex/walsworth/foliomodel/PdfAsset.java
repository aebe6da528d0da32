/*
 * Marks an asset for rendererForPdfAsset, which draws its first page.
 */
package com.tordabex.walsworth.foliomodel;

import android.net.Uri;

/** A PDF file; its first page is shown. */
public class PdfAsset extends Asset {
    public PdfAsset(Uri uri) {
        super(uri);
    }
}
