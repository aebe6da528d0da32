/*
 * Base for page services that report folios. A subclass calls init once, then addFolioSignals for
 * each folio it follows and removeFolioSignals when it stops following it. One handler serves
 * every followed folio. When a folio dispatches its change signal, that handler builds the folio's
 * id-and-title JSON and passes it to sendFolioUpdate, and it logs any JSONException instead of
 * letting it reach the signal.
 */
package com.tordabex.walsworth.jsapi;

import com.tordabex.walsworth.debug.log.DpsLog;
import com.tordabex.walsworth.model.Folio;
import com.tordabex.walsworth.signal.Signal;

import org.json.JSONException;
import org.json.JSONObject;

import static com.tordabex.walsworth.debug.log.DpsLogCategory.JS_BRIDGE;

/**
 * A service that shows folios to the page and sends each change of a folio that it follows.
 */
public abstract class FolioApiService extends JsApiService
{
	/**
	 * Null until init runs, so init must be called before addFolioSignals.
	 */
	private Signal.Handler<Folio> _folioChangedHandler = null;

	/**
	 * Creates the handler that the folio signals get, so it runs before any folio is followed.
	 */
	protected void init()
	{
		// One instance serves every folio. Signal adds a handler only if it is absent, so a folio
		// never gets this handler twice, and removing it from one folio leaves the other folios
		// followed.
		_folioChangedHandler = new Signal.Handler<Folio>(){
			@Override
			public void onDispatch(Folio folio)
			{
				try {
					sendFolioUpdate(getFolioJson(folio), folio);
				} catch (JSONException e) {
					DpsLog.e(JS_BRIDGE, e);
				}
			}
		};
	}

	protected void addFolioSignals(Folio folio)
	{
		// A null folio is ignored, so callers can pass a current folio that may be absent.
		if (folio != null) {
			folio.getChangeSignal().add(_folioChangedHandler);
		}
	}

	protected void removeFolioSignals(Folio folio)
	{
		if (folio != null) {
			folio.getChangeSignal().remove(_folioChangedHandler);
		}
	}

	/**
	 * The folio as the page sees it, or null for no folio.
	 */
	protected JSONObject getFolioJson(Folio folio) throws JSONException
	{
		// Null in gives null out, so a cleared folio is sent as null.
		if (folio == null) {
			return null;
		}
		JSONObject json = new JSONObject();
		json.put("id", folio.getId());
		// Only id and title are sent. With org.json, putting a null value removes the key, so a
		// folio with a null title has no title key.
		json.put("title", folio.getTitle());
		return json;
	}

	protected abstract void sendFolioUpdate(JSONObject update, Folio folio) throws JSONException;
}
