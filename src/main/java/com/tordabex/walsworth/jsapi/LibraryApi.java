/*
 * Exposes the library's folio map to page script under the name "libraryService". onActivate
 * subscribes to the map's add and remove signals and to the signals of each existing folio, and
 * getInitJson builds a fresh snapshot of the whole map. Additions and removals are pushed as "add"
 * and "remove" arrays to "libraryService.folioMap", and per-folio changes go to
 * "libraryService.folioMap['<id>']".
 */
package com.tordabex.walsworth.jsapi;

import com.tordabex.walsworth.debug.log.DpsLog;
import com.tordabex.walsworth.library.model.LibraryModel;
import com.tordabex.walsworth.model.Folio;
import com.tordabex.walsworth.signal.Signal;
import com.tordabex.walsworth.signal.collection.SignalingMap;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static com.tordabex.walsworth.debug.log.DpsLogCategory.JS_BRIDGE;

@Singleton
public class LibraryApi extends FolioApiService
{
	private LibraryModel _libraryModel = null;

	private Signal.Handler<List<Folio>> _folioAddedHandler = null;
	private Signal.Handler<List<Folio>> _folioRemovedHandler = null;

	@Inject
	LibraryApi(LibraryModel libraryModel)
	{
		_libraryModel = libraryModel;
	}

	@Override
	public String getName()
	{
		return "libraryService";
	}

	@Override
	public JSONObject onActivate()
	{
		init();

		SignalingMap<String, Folio> folios = _libraryModel.getFolios();
		// If the model has no map yet, nothing is subscribed here, so folios added later are not
		// reported by this service.
		if (folios != null) {
			folios.getAddSignal().add(_folioAddedHandler);
			folios.getRemoveSignal().add(_folioRemovedHandler);

			for (Folio currentFolio : folios.values()) {
				addFolioSignals(currentFolio);
			}
		}

		return super.onActivate();
	}

	@Override
	protected JSONObject getInitJson()
	{
		JSONObject json = null;
		try {
			json = new JSONObject();
			json.put("path", getName());

			JSONObject update = new JSONObject();
			JSONArray folioJson = new JSONArray();

			SignalingMap<String, Folio> libraryFolios = _libraryModel.getFolios();
			// Iterates over a copy of the map. The if has no braces, so the for loop is its body.
			// A JSON error yields null, which the mediator leaves out of "_initialize".
			Map<String, Folio> folios = libraryFolios != null ? libraryFolios.clone() : null;
			if (folios != null)
			for (Folio currentFolio : folios.values()) {
				folioJson.put(getFolioJson(currentFolio));
			}

			update.put("folioMap", folioJson);
			json.put("update", update);
		} catch (JSONException e) {
			DpsLog.e(JS_BRIDGE, e);
			json = null;
		}
		return json;
	}

	@Override
	protected void init()
	{
		super.init();
		_folioAddedHandler = new Signal.Handler<List<Folio>>(){
			@Override
			public void onDispatch(List<Folio> data)
			{
				onFolioAdded(data);
			}
		};

		_folioRemovedHandler = new Signal.Handler<List<Folio>>(){
			@Override
			public void onDispatch(List<Folio> data)
			{
				onFolioRemoved(data);
			}
		};
	}

	@Override
	protected void sendFolioUpdate(JSONObject update, Folio folio) throws JSONException
	{
		JSONObject json = new JSONObject();
		json.put("update", update);

		// With folio id "abc", the destination becomes "libraryService.folioMap['abc']".
		sendUpdate(json, "folioMap['" + folio.getId() + "']");
	}

	private void sendFolioMapUpdate(JSONObject update) throws JSONException
	{
		sendUpdate(update, "folioMap");
	}

	private void onFolioAdded(List<Folio> folios)
	{
		try {
			JSONObject json = new JSONObject();
			JSONArray add = new JSONArray();
			for (Folio currentFolio : folios) {
				// Subscribes to each new folio before describing it, so its later changes are
				// pushed too. A JSON error drops the whole batch.
				addFolioSignals(currentFolio);
				add.put(getFolioJson(currentFolio));
			}
			json.put("add", add);
			sendFolioMapUpdate(json);
		} catch (JSONException e) {
			DpsLog.e(JS_BRIDGE, e);
		}
	}

	private void onFolioRemoved(List<Folio> folios)
	{
		try {
			JSONObject json = new JSONObject();
			JSONArray remove = new JSONArray();
			for (Folio currentFolio : folios) {
				// Sends only the ids, e.g. {"remove":["abc"]}.
				removeFolioSignals(currentFolio);
				remove.put(currentFolio.getId());
			}
			json.put("remove", remove);
			sendFolioMapUpdate(json);
		} catch (JSONException e) {
			DpsLog.e(JS_BRIDGE, e);
		}
	}
}
