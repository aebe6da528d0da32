package com.tordabex.walsworth.content;

import com.tordabex.walsworth.content.delegates.IContentLifecycle;
import com.tordabex.walsworth.content.overlays.IOverlayView;
import com.tordabex.walsworth.debug.log.DpsLog;
import com.tordabex.walsworth.debug.log.DpsLogCategory;
import com.tordabex.walsworth.signal.Signal;
import com.tordabex.walsworth.utils.concurrent.ThreadUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A class that monitors the ready state of one or more pieces of content and notifies a listener when all of the content has reached the required ready state.
 *
 * State is only modified on the UI thread; dispatches arriving on other threads are posted to the UI thread, so member variables are accessed without synchronization.
 */
public class ContentReadyHandler implements Signal.Handler<IContent> {
	/**
	 * The listener that receives ready/not ready updates.
	 */
	public interface ContentReadyListener {
		/**
		 * Notifies the listener that all managed content has reached the required ready state.
		 * @param key key
		 */
		public void onShowContent( Object key );

		/**
		 * Notifies a listener that at least one managed piece of content is no longer in the required ready state.
		 * @param key key
		 */
		public void onHideContent( Object key );
	};

	/**
	 * Each content item sits in at most one of these sets. Both are empty while the handler is
	 * disabled. An empty pending set means everything is ready.
	 */
	private final Set<IContent> _pendingContent = new HashSet<IContent>();
	private final Set<IContent> _readyContent = new HashSet<IContent>();
	private final ContentReadyListener _listener;
	private final IContentLifecycle.ReadyState _readyState;
	private final List<IContent> _contentList;
	private final ThreadUtils _threadUtils;
	private boolean _enabled = true;
	private final Object _key;

	// Cached ordinal of _readyState.
	private final int _readyStateOrdinal;

	/**
	 * Records the last notification sent, so the listener hears only transitions and never the
	 * same show or hide twice in a row.
	 */
	private boolean _contentShown = false;

	/**
	 * Creates a new instance that will monitor a list of content and notify a listener when content is ready.  Content is not considered "ready" until all content has reached at least the specified <code>readyState</code>.
	 * @param key the key passed to the listener.
	 * @param contentList the list of content.
	 * @param listener the listener
	 * @param readyState the state that all content must be in before the listener is notified of content readiness.
     * @param threadUtils threadUtils
	 */
	public ContentReadyHandler( Object key,
	                            final List<IContent> contentList,
	                            final ContentReadyListener listener,
	                            final IContentLifecycle.ReadyState readyState,
	                            final ThreadUtils threadUtils ) {
		_threadUtils = threadUtils;
		_key = key;
		_listener = listener;
		_contentList = contentList;
		_readyState = readyState;
		// Readiness is compared by ordinal. This depends on ReadyState constants being declared in
		// increasing order of readiness, so reordering them changes behaviour.
		_readyStateOrdinal = readyState.ordinal();

		// With an empty list nothing is pending, so onShowContent fires right away, before the
		// constructor returns.
		for( final IContent content : contentList ) {
			final IContentLifecycle.ReadyState contentReadyState =
					content.getLifecycleDelegate().getReadyState();

			if( contentReadyState.ordinal() >= _readyStateOrdinal ) {
				_readyContent.add( content );
			} else {
				_pendingContent.add( content );
			}

			// The sets are populated before registering, so the first dispatch always finds the
			// content already in one of them.
			content.getLifecycleDelegate().addReadyToDisplayHandler( this );
		}

		// Notify the listener if all content is already ready.
		updateContentShown();
	}

	/**
	 * Enables or disables this ready handler.  Enabling the handler registers it with all content again and recomputes the ready state and content shown.  Disabling the handler unregisters it from all content and clears the tracked ready state.
	 * @param enabled whether the handler is enabled
	 */
	public void setEnabled( final boolean enabled ) {
		// Doing nothing when the state is unchanged avoids registering the handler twice with the
		// same content.
		if( _enabled != enabled ) {
			_enabled = enabled;
			for( final IContent content : _contentList ) {
				if( _enabled ) {
					final IContentLifecycle.ReadyState readyState =
							content.getLifecycleDelegate().getReadyState();

					if( readyState.ordinal() >= _readyStateOrdinal ) {
						_readyContent.add( content );
						_pendingContent.remove( content );
					} else {
						_pendingContent.add( content );
						_readyContent.remove( content );
					}

					content.getLifecycleDelegate().addReadyToDisplayHandler( this );

				} else {
					content.getLifecycleDelegate().removeReadyToDisplayHandler( this );
					_pendingContent.clear();
					_readyContent.clear();
				}
			}

			// Disabling does not reset _contentShown or notify the listener. After re-enabling,
			// the listener gets onHideContent only if something is now pending, and no repeat
			// onShowContent if everything is ready.
			if( _enabled ) {
				updateContentShown();
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onDispatch( final IContent data ) {
		// If we are not on the UI thread, schedule an update.
		if( ! _threadUtils.isMainThread() ) {
			// The same dispatch is re-run on the UI thread, so every change to the sets and flags
			// happens on that one thread.
			_threadUtils.runOnUiThread( new Runnable() {
				@Override
				public void run() {
					onDispatch( data );
				}
			} );
		} else {
			// All updates to this class are supposed to be scheduled by sending the update to the UI thread, so don't add locks here.
			if( _enabled ) {
				// The ready state is read when this runs, not when the signal was sent. A dispatch
				// posted before the handler was disabled is ignored if it runs afterwards.
				final IContentLifecycle.ReadyState readyState = data.getLifecycleDelegate().getReadyState();
				if( readyState.ordinal() >= _readyStateOrdinal ) {
					_readyContent.add( data );
					_pendingContent.remove( data );
				} else {
					_pendingContent.add( data );
					_readyContent.remove( data );
				}

				DpsLog.v( DpsLogCategory.FOLIO_VIEW, "ContentReadyHandler.onDispatch(key=%s) readyState=%s/%s, pendingCount=%d, readyCount=%d, %s %s",
						_key,
						readyState,
						_readyState,
						_pendingContent.size(),
						_readyContent.size(),
						data.getClass().getSimpleName(),
						data instanceof IOverlayView ? ((IOverlayView) data).getData().id : null );
				updateContentShown();
			}
		}
	}

	/**
	 * Determines whether the content should be shown.  If it is not already in that state, updates {@link #_contentShown} and notifies the listener.
	 */
	private void updateContentShown() {
		// If there's no pending content, then all content is ready.
		if( _pendingContent.isEmpty() ) {
			if( ! _contentShown ) {
				_contentShown = true;
				_listener.onShowContent( _key );
			}
		} else {
			if( _contentShown ) {
				_contentShown = false;
				_listener.onHideContent( _key );
			}
		}
	}
}
