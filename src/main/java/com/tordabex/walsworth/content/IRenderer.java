/*
 * Implemented by RendererFactory's image and PDF renderers, which AssetView calls on its executor.
 */
package com.tordabex.walsworth.content;

import android.graphics.Bitmap;

import java.io.IOException;

/**
 * Draws an asset into a bitmap. It may take long, so it runs off the UI thread.
 */
public interface IRenderer {
    Bitmap render() throws IOException;
}
