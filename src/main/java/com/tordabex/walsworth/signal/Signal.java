/*
 * A synchronous publish-subscribe channel: dispatch calls each handler on the calling thread
 * before it returns.
 */
package com.tordabex.walsworth.signal;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Dispatches a value to every handler added to it, in the order they were added. A handler is
 * added at most once.
 */
public class Signal<T> {

	/**
	 * Receives the values that a signal dispatches.
	 */
	public interface Handler<T> {
		void onDispatch(T data);
	}

	/**
	 * The copy-on-write list means dispatch iterates over a snapshot. A handler added or removed
	 * during a dispatch does not disturb the loop and counts from the next dispatch.
	 */
	private final CopyOnWriteArrayList<Handler<T>> _handlers = new CopyOnWriteArrayList<Handler<T>>();

	public void add(Handler<T> handler) {
		_handlers.addIfAbsent(handler);
	}

	public void remove(Handler<T> handler) {
		_handlers.remove(handler);
	}

	public void dispatch(T data) {
		for (Handler<T> handler : _handlers) {
			handler.onDispatch(data);
		}
	}
}
