/*
 * Wraps each change in a one-element list and dispatches it on the add or the remove signal.
 * Handlers run after the map has already been updated, so they see its new contents.
 */
package com.tordabex.walsworth.signal.collection;

import com.tordabex.walsworth.signal.Signal;
import com.tordabex.walsworth.signal.SignalFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * A HashMap whose put and remove signal the added and the removed value, each time as a List. A
 * value that replaces another under the same key is signaled as the old one removed and the new
 * one added.
 */
public class SignalingHashMap<K, V> extends HashMap<K, V> implements SignalingMap<K, V> {

	private static final long serialVersionUID = 1L;

	/**
	 * Marked transient, so the signals and their handlers are not serialized with the map's
	 * entries.
	 */
	private final transient Signal<List<V>> _addSignal;
	private final transient Signal<List<V>> _removeSignal;

	public SignalingHashMap(SignalFactory signalFactory) {
		_addSignal = signalFactory.createSignal();
		_removeSignal = signalFactory.createSignal();
	}

	@Override
	public Signal<List<V>> getAddSignal() {
		return _addSignal;
	}

	@Override
	public Signal<List<V>> getRemoveSignal() {
		return _removeSignal;
	}

	@Override
	public V put(K key, V value) {
		// containsKey is checked first because put returns null both for a new key and for a key
		// mapped to null. For example, put("a", x) over "a" mapped to null signals remove [null]
		// and then add [x].
		boolean replaced = containsKey(key);
		V oldValue = super.put(key, value);
		if (replaced) {
			_removeSignal.dispatch(Collections.singletonList(oldValue));
		}
		_addSignal.dispatch(Collections.singletonList(value));
		return oldValue;
	}

	@Override
	public V remove(Object key) {
		// The same check applies here: removing a key mapped to null still signals [null], while
		// removing an absent key signals nothing.
		boolean removed = containsKey(key);
		V value = super.remove(key);
		if (removed) {
			_removeSignal.dispatch(Collections.singletonList(value));
		}
		return value;
	}

	@Override
	public HashMap<K, V> clone() {
		// Returns a plain HashMap copy, so the copy carries no signals and its changes signal
		// nothing.
		return new HashMap<K, V>(this);
	}
}
