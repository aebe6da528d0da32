/*
 * A web view that shows one HTML asset of a tile. The constructor binds a ReadingApiMediator when
 * trustedContent is true, then calls loadContent, which marks the content LOADING and loads the
 * asset's URI with the named anchor as its fragment; onPageFinished moves it to READY_TO_DISPLAY.
 * destroy stops the mediator's services before the web view goes.
 */
package com.tordabex.walsworth.content;

import android.content.Context;

import com.tordabex.walsworth.content.delegates.ContentLifecycleDelegate;
import com.tordabex.walsworth.content.delegates.IContentLifecycle;
import com.tordabex.walsworth.foliomodel.HtmlAsset;
import com.tordabex.walsworth.jsapi.ReadingApiMediator;
import com.tordabex.walsworth.signal.SignalFactory;
import com.tordabex.walsworth.utils.ActivityLifecycleService;
import com.tordabex.walsworth.webview.DpsAbstractWebView;

/**
 * An HTML page of a tile, opened at the article's named anchor. Only trusted content gets the
 * reading bridge. It is ready to display once its page has finished.
 */
public class HtmlAssetView extends DpsAbstractWebView implements IContent {

    /** The name under which the page calls its mediator, as on the library page. */
    public static final String MEDIATOR_NAME = "jsApiMediator";

    private final HtmlAsset _asset;
    private final String _namedAnchor;
    private final ContentLifecycleDelegate _lifecycleDelegate;
    private ReadingApiMediator _mediator;

    public HtmlAssetView( Context context, HtmlAsset asset, LoadPriority.ContentType contentType, String namedAnchor,
                          boolean trustedContent, SignalFactory signalFactory,
                          ActivityLifecycleService activityLifecycleService ) {
        super( context, null );
        _asset = asset;
        _namedAnchor = namedAnchor;
        _lifecycleDelegate = new ContentLifecycleDelegate( this, signalFactory );
        // Added before the first load so the page can reach it; when trustedContent is false the
        // page gets no mediator and _mediator stays null.
        if( trustedContent ) {
            _mediator = new ReadingApiMediator( this );
            addJavascriptInterface( _mediator, MEDIATOR_NAME );
        }
        loadContent();
    }

    @Override
    public IContentLifecycle getLifecycleDelegate() {
        return _lifecycleDelegate;
    }

    @Override
    public boolean isUserInteractionEnabled() {
        return true;
    }

    @Override
    public boolean loadContent() {
        _lifecycleDelegate.setReadyState( IContentLifecycle.ReadyState.LOADING );
        // For a page uri of chapter.html and anchor intro, the loaded URL is chapter.html#intro,
        // replacing any fragment the uri had; with no anchor the uri loads as it is.
        loadUrl( _namedAnchor == null ? _asset.uri.toString()
                : _asset.uri.buildUpon().fragment( _namedAnchor ).build().toString() );
        return true;
    }

    @Override
    public void destroy() {
        if( _mediator != null ) {
            _mediator.deactivateServices();
        }
        super.destroy();
    }

    @Override
    public void onPageFinished() {
        _lifecycleDelegate.setReadyState( IContentLifecycle.ReadyState.READY_TO_DISPLAY );
    }
}
