/*
 * Lets content report UNLOADED, LOADING or READY_TO_DISPLAY and register handlers for its changes.
 */
package com.tordabex.walsworth.content.delegates;

import com.tordabex.walsworth.content.IContent;
import com.tordabex.walsworth.signal.Signal;

/**
 * The ready state of a piece of content. Its handlers get the content each time the state changes.
 */
public interface IContentLifecycle {

    /**
     * Declared in increasing order of readiness: callers compare the ordinals.
     */
    enum ReadyState {
        UNLOADED, LOADING, READY_TO_DISPLAY
    }

    ReadyState getReadyState();

    /**
     * ContentLifecycleDelegate calls the handler on every state change, not only on
     * READY_TO_DISPLAY.
     */
    void addReadyToDisplayHandler(Signal.Handler<IContent> handler);

    void removeReadyToDisplayHandler(Signal.Handler<IContent> handler);
}
