/*
 * Bridges a WebView page and a set of named services using JSON. The page calls out with events
 * that must arrive in order: BridgeInitialized records where the page's bridge object lives, and
 * the ready event records the version and id and activates each registered service, sending their
 * initial JSON to "_initialize". Action events are then routed by destination name to a service.
 * Replies and later updates reach the page through sendToBridge, which runs a javascript: URL on
 * the UI thread.
 */
package com.tordabex.walsworth.jsapi;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.tordabex.walsworth.MainApplication;
import com.tordabex.walsworth.debug.log.DpsLog;
import com.tordabex.walsworth.utils.Version;
import com.tordabex.walsworth.utils.concurrent.ThreadUtils;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import static com.tordabex.walsworth.debug.log.DpsLogCategory.JS_BRIDGE;

public class JsApiMediator
{
	@Inject ThreadUtils _threadUtils;

	public static int MESSAGE_CHUNK_SIZE = 1048576;  // 1 MB

	/**
	 * Filled by subclasses and keyed by service name. Insertion order sets the activation order
	 * and the order of the "_initialize" array. Actions addressed to a name that is not a key here
	 * are dropped.
	 */
	protected Map<String, JsApiService> _services = new LinkedHashMap<String, JsApiService>();
	private String _bridgeLocation = null;
	private Version _apiVersion = null;
	private String _apiId = null;
	private Boolean _canSendPartialInput = null;

	private WebView _webView = null;

	public JsApiMediator(WebView webView)
	{
		_webView = webView;
		MainApplication.getApplication().getApplicationGraph().inject(this);
	}

	@JavascriptInterface
	public void out(String json)
	{
		try {
			Object nextValue = new JSONTokener(json).nextValue();
			if (nextValue instanceof JSONArray) {
				JSONArray actions = (JSONArray)nextValue;
				int length = actions.length();
				for (int i=0; i < length; i++) {
					processJson(actions.getJSONObject(i));
				}
			} else if (nextValue instanceof JSONObject) {
				processJson((JSONObject)nextValue);
			}
		} catch (JSONException e) {
			DpsLog.e(JS_BRIDGE, "Can't parse JSON data from bridge: %s", json);
		}
	}

	public void sendJsonUpdate(JSONObject update, String destination)
	{
		try {
			// Writes path into the caller's own object, then wraps it in a one-element array, e.g.
			// [{"add":[...],"path":"libraryService.folioMap"}].
			update.put("path", destination);
			JSONArray json = new JSONArray();
			json.put(update);

			sendToBridge(json, "_update");
		} catch (JSONException e) {
			DpsLog.e(JS_BRIDGE, e);
		}
	}

	/**
	 * Removes this mediator from its services once its web view is discarded.
	 */
	public void deactivateServices()
	{
		for (JsApiService currentService : _services.values()) {
			currentService.deactivate(this);
		}
	}

	protected String getJsApiReadyEventType() { return ""; }
	protected String getJsApiActionsEventType() { return ""; }

	private void initializeServices()
	{
		JSONArray json = new JSONArray();
		for (JsApiService currentService : _services.values()) {
			JSONObject initJson = currentService.activate(this);
			if (initJson != null) {
				json.put(initJson);
			}
		}

		sendToBridge(json, "_initialize");
	}

	private void processJson(JSONObject json) throws JSONException
	{
		JSONObject eventJson = json.getJSONObject("event");
		String eventType = eventJson.getString("type");
		if (eventType.equals("BridgeInitialized")) {
			_bridgeLocation = eventJson.getString("bridgeLocation");
		} else if (eventType.equals(getJsApiReadyEventType())) {
			_apiVersion = Version.fromString(eventJson.getString("version"));
			_apiId = eventJson.getString("id");
			DpsLog.v(JS_BRIDGE, "%s: version: %s id: %s", getJsApiReadyEventType(), _apiVersion, _apiId);
			initializeServices();
		} else if (eventType.equals(getJsApiActionsEventType())) {
			JSONArray actionsJson = eventJson.getJSONArray("actions");
			int length = actionsJson.length();
			for (int i = 0; i < length; i++) {
				JsApiAction action = new JsApiAction(actionsJson.getJSONObject(i));
				if (_services.containsKey(action.getDestination())) {
					_services.get(action.getDestination()).processAction(action);
				}
			}
		}
	}

	private boolean canSendPartialInput()
	{
		if (_canSendPartialInput == null) {
			_canSendPartialInput = _apiVersion.compareTo(new Version(1, 0)) > 0;
		}
		return _canSendPartialInput;
	}

	private void sendToBridge(JSONArray json, final String destination)
	{
		final String message = json.toString();

		if (canSendPartialInput() && message.length() > MESSAGE_CHUNK_SIZE) {
		}

		_threadUtils.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// WebView calls belong on the UI thread. The script walks window along the
				// dot-separated bridge location, so "a.b" reaches window.a.b, and then calls
				// input(message, destination), with the message spliced in as a raw array literal.
				// A BridgeInitialized event must have arrived first.
				_webView.loadUrl(String.format(Locale.US,
						"javascript:(function(){var o=window,p=%s.split('.');for(var i=0;i<p.length;i++){o=o[p[i]];}o.input(%s,%s);})()",
						JSONObject.quote(_bridgeLocation), message, JSONObject.quote(destination)));
			}
		});
	}

	// getter
	public String getId()
	{
		return _apiId;
	}
}
