/*
 * Stacks up to three AssetViews in a FrameLayout: background, foreground and viewport, later ones
 * drawn on top. The foreground starts transparent; a handler on its lifecycle, also run once at
 * construction, fades it in when it reaches READY_TO_DISPLAY and then hides the background. Each
 * foreground state is copied to this view's own delegate, so a failed foreground makes the tile
 * UNLOADED as well.
 */
package com.tordabex.walsworth.content;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.tordabex.walsworth.content.delegates.ContentLifecycleDelegate;
import com.tordabex.walsworth.content.delegates.IContentLifecycle;
import com.tordabex.walsworth.signal.Signal;
import com.tordabex.walsworth.signal.SignalFactory;

/**
 * A tile's content: the background (the thumbnail, if any) shows until the foreground is ready,
 * then the foreground fades in over it; an optional viewport view lies on top. It is as ready as
 * its foreground.
 */
public class CrossfadeView extends FrameLayout implements IContent {

    private final AssetView _backgroundView;
    private final AssetView _foregroundView;
    private final int _crossfadeDuration;
    private final ContentLifecycleDelegate _lifecycleDelegate;

    /**
     * A negative crossfade duration takes the platform's short animation time.
     */
    public CrossfadeView( Context context, LoadPriority.ContentType contentType, AssetView backgroundView,
                          AssetView foregroundView, AssetView viewportView, SignalFactory signalFactory,
                          int crossfadeDuration ) {
        super( context );
        _backgroundView = backgroundView;
        _foregroundView = foregroundView;
        // For example, -1 takes config_shortAnimTime, while 0 makes the fade instant.
        _crossfadeDuration = crossfadeDuration < 0
                ? getResources().getInteger( android.R.integer.config_shortAnimTime ) : crossfadeDuration;
        _lifecycleDelegate = new ContentLifecycleDelegate( this, signalFactory );

        // Background and viewport may be null and are skipped; the foreground is always used below
        // and must not be null.
        for( View view : new View[] { backgroundView, foregroundView, viewportView } ) {
            if( view != null ) {
                addView( view );
            }
        }
        _foregroundView.setAlpha( 0f );
        _foregroundView.getLifecycleDelegate().addReadyToDisplayHandler( new Signal.Handler<IContent>() {
            @Override
            public void onDispatch( IContent data ) {
                onForegroundReadyStateChanged();
            }
        } );
        // The foreground is already LOADING, or further, before the handler is added, so its
        // current state is read once now.
        onForegroundReadyStateChanged();
    }

    @Override
    public IContentLifecycle getLifecycleDelegate() {
        return _lifecycleDelegate;
    }

    private void onForegroundReadyStateChanged() {
        IContentLifecycle.ReadyState readyState = _foregroundView.getLifecycleDelegate().getReadyState();
        if( readyState == IContentLifecycle.ReadyState.READY_TO_DISPLAY ) {
            _foregroundView.animate().alpha( 1f ).setDuration( _crossfadeDuration ).withEndAction( new Runnable() {
                @Override
                public void run() {
                    if( _backgroundView != null ) {
                        // Hidden after the fade so it stops being drawn under the opaque
                        // foreground.
                        _backgroundView.setVisibility( View.GONE );
                    }
                }
            } );
        }
        _lifecycleDelegate.setReadyState( readyState );
    }
}
