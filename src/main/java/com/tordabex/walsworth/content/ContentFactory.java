/*
 * Builds the on-screen content for a tile, choosing the view type from the runtime class of the
 * tile's content asset. Raster and PDF content are wrapped in a CrossfadeView whose background is
 * an optional thumbnail view. PDF content also gets a second view of the same asset at viewport
 * priority. HTML content becomes an HtmlAssetView. Renderers come from the injected
 * RendererFactory, and every view shares the injected SignalFactory.
 */
package com.tordabex.walsworth.content;

import android.content.Context;

import com.tordabex.walsworth.debug.log.DpsLog;
import com.tordabex.walsworth.debug.log.DpsLogCategory;
import com.tordabex.walsworth.foliomodel.HtmlAsset;
import com.tordabex.walsworth.foliomodel.PdfAsset;
import com.tordabex.walsworth.foliomodel.RasterAsset;
import com.tordabex.walsworth.foliomodel.Tile;
import com.tordabex.walsworth.folioview.controller.FolioViewUtils;
import com.tordabex.walsworth.folioview.model.FolioViewModel;
import com.tordabex.walsworth.image.BitmapFactory;
import com.tordabex.walsworth.model.Article;
import com.tordabex.walsworth.pdf.PdfManager;
import com.tordabex.walsworth.signal.SignalFactory;
import com.tordabex.walsworth.utils.ActivityLifecycleService;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ContentFactory {
    @Inject
    BitmapFactory _bitmapFactory;
    @Inject
    FolioViewModel _folioViewModel;
    @Inject
    SignalFactory _signalFactory;
    @Inject
    RendererFactory _rendererFactory;
    @Inject
    PdfManager _pdfManager;
    @Inject
    FolioViewUtils _folioViewUtils;
    @Inject
    ActivityLifecycleService _activityLifecycleService;

    /**
     * The fields are filled only after this constructor returns, so the constructor must not use
     * them.
     */
    @Inject
    public ContentFactory( ) { }

    /**
     * Returns null when the tile is null, and also when its content is none of RasterAsset,
     * PdfAsset or HtmlAsset.
     */
    public IContent contentForTile( Article article, Tile tile, Context context ) {
        IContent fullContent = null;

        if( tile != null ) {
            RasterAsset thumbnailAsset = null;

            // instanceof is false for null, so a tile without a raster thumbnail passes a null
            // thumbnail to the builders below.
            if( tile.browseThumbnail instanceof RasterAsset ) {
                thumbnailAsset = (RasterAsset)tile.browseThumbnail;
            }

            if( tile.content instanceof RasterAsset ) {
                fullContent =
                        contentForRasterAsset( article, (RasterAsset) tile.content, thumbnailAsset, context );
            } else if( tile.content instanceof PdfAsset ) {
                fullContent =
                        contentForPdfAsset( article, (PdfAsset) tile.content, thumbnailAsset, context );
            } else if( tile.content instanceof HtmlAsset ) {
                fullContent =
                        contentForHtmlAsset( article, (HtmlAsset) tile.content, thumbnailAsset, context );
            }
        }

        return fullContent;
    }

    private CrossfadeView contentForRasterAsset( Article article,
                                                 RasterAsset fullAsset,
                                                 RasterAsset thumbnailAsset,
                                                 Context context ) {
        AssetView thumbnailView = null;

        if( thumbnailAsset != null ) {
            IRenderer thumbnailRenderer =
                    _rendererFactory.rendererForAsset( article, thumbnailAsset );
            // The thumbnail loads at TILE_BACKGROUND priority, while the full asset below loads at
            // TILE_FOREGROUND priority.
            thumbnailView = new AssetView( context, thumbnailAsset, thumbnailRenderer, LoadPriority.ContentType.TILE_BACKGROUND, _signalFactory );
        }

        IRenderer fullRenderer = _rendererFactory.rendererForAsset( article, fullAsset );
        final AssetView fullView = new AssetView( context, fullAsset, fullRenderer, LoadPriority.ContentType.TILE_FOREGROUND, _signalFactory );

        // No viewport view is passed for raster content, and thumbnailView is null when the tile
        // has no raster thumbnail.
        return new CrossfadeView( context, LoadPriority.ContentType.TILE_BACKGROUND, thumbnailView, fullView, null,
                _signalFactory, -1 );
    }

    private CrossfadeView contentForPdfAsset( Article article,
                                              PdfAsset fullAsset,
                                              RasterAsset thumbnailAsset,
                                              Context context ) {

        // The thumbnail is optional, as for raster content: without one there is no background view.
        DpsLog.d( DpsLogCategory.FOLIO_VIEW, "%s -- %s", fullAsset.uri, thumbnailAsset == null ? null : thumbnailAsset.uri );

        AssetView thumbnailView = null;

        if( thumbnailAsset != null ) {
            IRenderer thumbnailRenderer =
                    _rendererFactory.rendererForAsset( article, thumbnailAsset );
            thumbnailView = new AssetView( context, thumbnailAsset, thumbnailRenderer, LoadPriority.ContentType.TILE_BACKGROUND, _signalFactory );
        }

        // The full-tile and viewport renderers are built from the same PDF asset and differ only
        // in the last boolean argument.
        IRenderer fullRenderer = _rendererFactory.rendererForPdfAsset( article, fullAsset, false, false );
        final AssetView fullView = new AssetView( context, fullAsset, fullRenderer, LoadPriority.ContentType.TILE_FOREGROUND, _signalFactory );

        IRenderer viewportRenderer = _rendererFactory.rendererForPdfAsset( article, fullAsset, false, true );
        // This view shares fullAsset with fullView but loads at TILE_VIEWPORT priority, and it
        // becomes the third view of the crossfade.
        AssetView viewportView = new AssetView( context, fullAsset, viewportRenderer, LoadPriority.ContentType.TILE_VIEWPORT, _signalFactory );

        return new CrossfadeView( context, LoadPriority.ContentType.TILE_BACKGROUND, thumbnailView, fullView, viewportView,
                _signalFactory, -1 );
    }

    private IContent contentForHtmlAsset( Article article,
                                              HtmlAsset fullAsset,
                                              RasterAsset thumbnailAsset,
                                              Context context) {
        DpsLog.v(DpsLogCategory.HTML, "contentForHtmlAsset");
        // The named anchor and the trusted-content flag are both read from the article when the
        // view is built.
        return new HtmlAssetView( context, fullAsset, LoadPriority.ContentType.TILE_FOREGROUND, article.getAndResetNamedAnchor(),
                article.isTrustedContent(), _signalFactory, _activityLifecycleService );
    }

}
