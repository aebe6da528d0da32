/*
 * Holds the singleton reading state: the current folio and the current article. Each real change
 * of folio is reported through a signal that carries the old and the new folio, while the article
 * is set with no signal.
 */
package com.tordabex.walsworth.folioview.model;

import com.tordabex.walsworth.model.Article;
import com.tordabex.walsworth.model.Folio;
import com.tordabex.walsworth.signal.ChangeSignalMessage;
import com.tordabex.walsworth.signal.Signal;
import com.tordabex.walsworth.signal.SignalFactory;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * What the reader has open: the current folio, with a signal for its changes, and the current
 * article.
 */
@Singleton
public class FolioViewModel {

	private final Signal<ChangeSignalMessage<Folio>> _currentFolioChangedSignal;
	/**
	 * Both start null, so nothing is open until a setter runs.
	 */
	private Folio _currentFolio = null;
	private Article _currentArticle = null;

	@Inject
	public FolioViewModel(SignalFactory signalFactory) {
		_currentFolioChangedSignal = signalFactory.createSignal();
	}

	public Folio getCurrentFolio() {
		return _currentFolio;
	}

	/**
	 * Signals the old and the new folio when the current folio is another one.
	 */
	public void setCurrentFolio(Folio folio) {
		Folio oldFolio = _currentFolio;
		// Compares by identity: setting the same instance again sends nothing, while a distinct
		// Folio with equal data still counts as a change. Null passes too, so clearing the folio
		// signals (old, null).
		if (oldFolio != folio) {
			// The field is updated before the dispatch, so a handler that calls getCurrentFolio
			// already sees the new folio.
			_currentFolio = folio;
			_currentFolioChangedSignal.dispatch(new ChangeSignalMessage<Folio>(oldFolio, folio));
		}
	}

	public Signal<ChangeSignalMessage<Folio>> getCurrentFolioChangedSignal() {
		return _currentFolioChangedSignal;
	}

	public Article getCurrentArticle() {
		return _currentArticle;
	}

	public void setCurrentArticle(Article article) {
		// Not checked against the current folio; null clears it.
		_currentArticle = article;
	}
}
