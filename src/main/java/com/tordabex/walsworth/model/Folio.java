/*
 * Models a folio as a fixed id, a changeable title and a mutable map of articles by name. Its
 * signal fires on title changes.
 */
package com.tordabex.walsworth.model;

import com.tordabex.walsworth.signal.Signal;
import com.tordabex.walsworth.signal.SignalFactory;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A folio of the library: its id, its title and its articles by name. Its change signal carries
 * the folio itself whenever its state changes.
 */
public class Folio {

	private final String _id;
	private String _title;
	/**
	 * The LinkedHashMap keeps articles in insertion order. getArticles returns this map itself, so
	 * edits made through it fire no signal.
	 */
	private final Map<String, Article> _articles = new LinkedHashMap<String, Article>();
	private final Signal<Folio> _changeSignal;

	public Folio(String id, String title, SignalFactory signalFactory) {
		_id = id;
		_title = title;
		_changeSignal = signalFactory.createSignal();
	}

	public String getId() {
		return _id;
	}

	public String getTitle() {
		return _title;
	}

	public void setTitle(String title) {
		_title = title;
		// Fires on every call, even when the title is unchanged.
		_changeSignal.dispatch(this);
	}

	public Map<String, Article> getArticles() {
		return _articles;
	}

	public Signal<Folio> getChangeSignal() {
		return _changeSignal;
	}
}
