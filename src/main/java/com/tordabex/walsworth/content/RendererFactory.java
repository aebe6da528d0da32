/*
 * Builds IRenderer objects for image and PDF assets; each reads its asset's file only when
 * render() is called, on the caller's thread, and reports failure as IOException.
 */
package com.tordabex.walsworth.content;

import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import com.tordabex.walsworth.foliomodel.Asset;
import com.tordabex.walsworth.foliomodel.PdfAsset;
import com.tordabex.walsworth.foliomodel.RasterAsset;
import com.tordabex.walsworth.model.Article;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Makes the renderers of a tile's assets, which read the asset's file.
 */
@Singleton
public class RendererFactory {

    @Inject
    public RendererFactory() { }

    /**
     * A renderer that decodes the image file.
     */
    public IRenderer rendererForAsset( Article article, final RasterAsset asset ) {
        return new IRenderer() {
            @Override
            public Bitmap render() throws IOException {
                Bitmap bitmap = android.graphics.BitmapFactory.decodeFile( fileOf( asset ).getPath() );
                // decodeFile returns null when the file is missing or cannot be decoded; that
                // becomes an IOException so AssetView treats it like a read error.
                if( bitmap == null ) {
                    throw new IOException( "Cannot decode " + asset.uri );
                }
                return bitmap;
            }
        };
    }

    /**
     * A renderer of the PDF's first page through the platform's PdfRenderer: at a quarter of its
     * size for a thumbnail, at twice its size for the viewport, else at its size.
     */
    public IRenderer rendererForPdfAsset( Article article, final PdfAsset asset, final boolean thumbnail, final boolean viewport ) {
        return new IRenderer() {
            @Override
            public Bitmap render() throws IOException {
                // thumbnail wins when both flags are set. A 600 by 800 page gives 150 by 200 as
                // thumbnail and 1200 by 1600 for the viewport; the int cast drops fractions, so
                // 601 times 0.25 gives 150.
                float scale = thumbnail ? 0.25f : viewport ? 2f : 1f;
                // Resources close in reverse order, page first, then renderer, then file, since
                // PdfRenderer needs its open page closed before itself.
                try( ParcelFileDescriptor file = ParcelFileDescriptor.open( fileOf( asset ), ParcelFileDescriptor.MODE_READ_ONLY );
                     PdfRenderer renderer = new PdfRenderer( file );
                     PdfRenderer.Page page = renderer.openPage( 0 ) ) {
                    Bitmap bitmap = Bitmap.createBitmap( (int) (page.getWidth() * scale),
                            (int) (page.getHeight() * scale), Bitmap.Config.ARGB_8888 );
                    page.render( bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY );
                    return bitmap;
                }
            }
        };
    }

    private static File fileOf( Asset asset ) {
        // Only the uri's path is used; scheme and host are dropped, so the asset must be a local
        // file.
        return new File( asset.uri.getPath() );
    }
}
