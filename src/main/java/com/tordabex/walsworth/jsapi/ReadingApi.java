/*
 * Exposes the folio currently open in the viewer to page script under "readingService". onActivate
 * subscribes to the current folio's signals and to the view model's current-folio change signal.
 * getInitJson builds {"path":"readingService","update":{"currentFolio":...}}. When the folio
 * changes, the signals move from the old folio to the new one and a full update is pushed, while
 * per-folio changes go to "readingService.currentFolio".
 */
package com.tordabex.walsworth.jsapi;

import com.tordabex.walsworth.debug.log.DpsLog;
import com.tordabex.walsworth.folioview.model.FolioViewModel;
import com.tordabex.walsworth.model.Folio;
import com.tordabex.walsworth.signal.ChangeSignalMessage;
import com.tordabex.walsworth.signal.Signal;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

import static com.tordabex.walsworth.debug.log.DpsLogCategory.JS_BRIDGE;

@Singleton
public class ReadingApi extends FolioApiService
{
	private FolioViewModel _folioViewModel = null;

	private Signal.Handler<ChangeSignalMessage<Folio>> _currentFolioChanged = null;

	@Inject
	public ReadingApi(FolioViewModel folioViewModel)
	{
		_folioViewModel = folioViewModel;
	}

	@Override
	public String getName()
	{
		return "readingService";
	}

	@Override
	protected JSONObject getInitJson()
	{
		try {
			return getFolioUpdateJson(getCurrentFolio());
		} catch (JSONException e) {
			DpsLog.e(JS_BRIDGE, e);
		}
		return null;
	}

	@Override
	public JSONObject onActivate()
	{
		init();
		addFolioSignals(getCurrentFolio());
		_folioViewModel.getCurrentFolioChangedSignal().add(_currentFolioChanged);

		return super.onActivate();
	}

	@Override
	protected void sendFolioUpdate(JSONObject update, Folio folio) throws JSONException
	{
		JSONObject json = new JSONObject();
		json.put("update", update);

		// The folio argument is not used; the destination is always "readingService.currentFolio".
		sendUpdate(json, "currentFolio");
	}

	@Override
	protected void init()
	{
		super.init();
		_currentFolioChanged = new Signal.Handler<ChangeSignalMessage<Folio>>(){
			@Override
			public void onDispatch(ChangeSignalMessage<Folio> data)
			{
				onCurrentFolioChanged(data.getOldValue(), data.getNewValue());
			}
		};
	}

	private Folio getCurrentFolio()
	{
		return _folioViewModel.getCurrentFolio();
	}

	private void onCurrentFolioChanged(Folio oldFolio, Folio newFolio)
	{
		removeFolioSignals(oldFolio);

		// A change to no folio sends nothing, so the page keeps the last folio it was given.
		if (newFolio != null) {
			addFolioSignals(newFolio);
			try {
				JSONObject json = getFolioUpdateJson(newFolio);
				// With no path, the destination is just "readingService", which matches the path
				// already in the json.
				sendUpdate(json);
			} catch (JSONException e) {
				DpsLog.e(JS_BRIDGE, e);
			}
		}
	}

	private JSONObject getFolioUpdateJson(Folio folio) throws JSONException
	{
		JSONObject json = new JSONObject();
		json.put("path", getName());

		JSONObject update = new JSONObject();
		update.put("currentFolio", getFolioJson(folio));

		json.put("update", update);
		return json;
	}
}
