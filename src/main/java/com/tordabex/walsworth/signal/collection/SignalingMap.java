/*
 * Extends Map with two signals, one for added values and one for removed values, each delivering
 * the values as a List.
 */
package com.tordabex.walsworth.signal.collection;

import com.tordabex.walsworth.signal.Signal;

import java.util.List;
import java.util.Map;

/**
 * A map that signals the values added to it and the values removed from it.
 */
public interface SignalingMap<K, V> extends Map<K, V> {

	Signal<List<V>> getAddSignal();

	Signal<List<V>> getRemoveSignal();

	/**
	 * A plain copy of the map, which signals nothing.
	 */
	Map<K, V> clone();
}
