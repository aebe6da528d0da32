/*
 * Holds one content's ready state, starting at UNLOADED, and a Signal from the given factory;
 * setReadyState dispatches the content to every handler, but only when the state really changes.
 */
package com.tordabex.walsworth.content.delegates;

import com.tordabex.walsworth.content.IContent;
import com.tordabex.walsworth.signal.Signal;
import com.tordabex.walsworth.signal.SignalFactory;

/**
 * The lifecycle that all content uses: it keeps the content's ready state and signals the content
 * whenever that state changes.
 */
public class ContentLifecycleDelegate implements IContentLifecycle {

    private final IContent _content;
    private final Signal<IContent> _readyStateSignal;
    /**
     * volatile so a state set on one thread is seen by readers on any other.
     */
    private volatile ReadyState _readyState = ReadyState.UNLOADED;

    public ContentLifecycleDelegate(IContent content, SignalFactory signalFactory) {
        _content = content;
        _readyStateSignal = signalFactory.createSignal();
    }

    @Override
    public ReadyState getReadyState() {
        return _readyState;
    }

    public void setReadyState(ReadyState readyState) {
        // Setting the current state again dispatches nothing; handlers receive the content and
        // read the new state through getReadyState.
        if (_readyState != readyState) {
            _readyState = readyState;
            _readyStateSignal.dispatch(_content);
        }
    }

    @Override
    public void addReadyToDisplayHandler(Signal.Handler<IContent> handler) {
        _readyStateSignal.add(handler);
    }

    @Override
    public void removeReadyToDisplayHandler(Signal.Handler<IContent> handler) {
        _readyStateSignal.remove(handler);
    }
}
