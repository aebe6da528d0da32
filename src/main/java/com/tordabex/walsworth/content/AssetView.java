/*
 * An ImageView that shows one asset's bitmap. The constructor injects itself, then starts load(),
 * which marks the content LOADING, runs the renderer on the injected executor and posts the result
 * back to the UI thread: the bitmap is set and the state becomes READY_TO_DISPLAY, or after an
 * IOException the state returns to UNLOADED. Views that wait on it learn of each change through
 * its ContentLifecycleDelegate.
 */
package com.tordabex.walsworth.content;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.tordabex.walsworth.MainApplication;
import com.tordabex.walsworth.content.delegates.ContentLifecycleDelegate;
import com.tordabex.walsworth.content.delegates.IContentLifecycle;
import com.tordabex.walsworth.debug.log.DpsLog;
import com.tordabex.walsworth.debug.log.DpsLogCategory;
import com.tordabex.walsworth.foliomodel.Asset;
import com.tordabex.walsworth.signal.SignalFactory;
import com.tordabex.walsworth.utils.concurrent.ThreadUtils;

import java.io.IOException;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Inject;

/**
 * Shows one asset. Its renderer runs on the app's executor; once the bitmap is shown the view is
 * ready to display. A failed render falls back to unloaded.
 */
public class AssetView extends ImageView implements IContent {
    @Inject
    ScheduledExecutorService _executor;
    @Inject
    ThreadUtils _threadUtils;

    private final Asset _asset;
    private final IRenderer _renderer;
    private final ContentLifecycleDelegate _lifecycleDelegate;

    public AssetView( Context context, Asset asset, IRenderer renderer, LoadPriority.ContentType contentType,
                      SignalFactory signalFactory ) {
        super( context );
        // Must come before load(), which uses _executor and _threadUtils.
        MainApplication.getApplication().getApplicationGraph().inject( this );
        _asset = asset;
        _renderer = renderer;
        // Made before load() so the LOADING state has a delegate to go to.
        _lifecycleDelegate = new ContentLifecycleDelegate( this, signalFactory );
        DpsLog.v( DpsLogCategory.FOLIO_VIEW, "Loading %s as %s", asset.uri, contentType );
        load();
    }

    @Override
    public IContentLifecycle getLifecycleDelegate() {
        return _lifecycleDelegate;
    }

    private void load() {
        // Set on the caller's thread before the work is queued, so a parent built right after this
        // constructor already reads LOADING.
        _lifecycleDelegate.setReadyState( IContentLifecycle.ReadyState.LOADING );
        _executor.execute( new Runnable() {
            @Override
            public void run() {
                try {
                    final Bitmap bitmap = _renderer.render();
                    // The view and its ready-state handlers are touched only on the UI thread;
                    // only the rendering runs on the executor.
                    _threadUtils.runOnUiThread( new Runnable() {
                        @Override
                        public void run() {
                            setImageBitmap( bitmap );
                            _lifecycleDelegate.setReadyState( IContentLifecycle.ReadyState.READY_TO_DISPLAY );
                        }
                    } );
                } catch( IOException e ) {
                    // A renderer that cannot decode its file throws IOException, so an unreadable
                    // image ends here too.
                    DpsLog.e( DpsLogCategory.FOLIO_VIEW, e, "Cannot render %s", _asset.uri );
                    _threadUtils.runOnUiThread( new Runnable() {
                        @Override
                        public void run() {
                            _lifecycleDelegate.setReadyState( IContentLifecycle.ReadyState.UNLOADED );
                        }
                    } );
                }
            }
        } );
    }
}
