/*
 * Marks an asset for rendererForAsset, which decodes it with BitmapFactory.
 */
package com.tordabex.walsworth.foliomodel;

import android.net.Uri;

/** An image file. */
public class RasterAsset extends Asset {
    public RasterAsset(Uri uri) {
        super(uri);
    }
}
