/*
 * Holds the app's single map of folios, keyed by folio id. Callers look folios up in it and can
 * listen for folios added or removed.
 */
package com.tordabex.walsworth.library.model;

import com.tordabex.walsworth.model.Folio;
import com.tordabex.walsworth.signal.SignalFactory;
import com.tordabex.walsworth.signal.collection.SignalingHashMap;
import com.tordabex.walsworth.signal.collection.SignalingMap;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The library: the app's folios by id.
 */
@Singleton
public class LibraryModel {

	private final SignalingMap<String, Folio> _folios;

	@Inject
	public LibraryModel(SignalFactory signalFactory) {
		// Because this is a SignalingHashMap, every put and remove made through getFolios fires
		// the map's add or remove signal.
		_folios = new SignalingHashMap<String, Folio>(signalFactory);
	}

	public SignalingMap<String, Folio> getFolios() {
		return _folios;
	}
}
