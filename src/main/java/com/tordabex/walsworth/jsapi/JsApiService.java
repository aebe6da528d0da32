package com.tordabex.walsworth.jsapi;

import com.google.common.base.Strings;
import com.tordabex.walsworth.debug.log.DpsLog;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

import static com.tordabex.walsworth.debug.log.DpsLogCategory.JS_BRIDGE;

/**
 * A named service that can be shared by several mediators. Updates go to every mediator that
 * activated it and has not been deactivated.
 */
public abstract class JsApiService
{
	protected boolean _active = false;
	/**
	 * Copy-on-write, so sendUpdate can iterate while activate adds mediators. Adding the same
	 * mediator twice has no effect.
	 */
	protected Set<JsApiMediator> _mediators = new CopyOnWriteArraySet<JsApiMediator>();

	protected abstract JSONObject getInitJson();
	public abstract String getName();

	public JSONObject onActivate()
	{
		return getInitJson();
	}

	public JSONObject activate(JsApiMediator mediator)
	{
		_mediators.add(mediator);
		JSONObject initJson;
		// onActivate runs only on the first activation. Later mediators just get fresh init JSON.
		if (!_active) {
			_active = true;
			initJson = onActivate();
		} else {
			initJson = getInitJson();
		}
		return initJson;
	}

	/**
	 * Called when a mediator's page goes away, so its updates stop and it can be collected.
	 */
	public void deactivate(JsApiMediator mediator)
	{
		_mediators.remove(mediator);
	}

	public void processAction(JsApiAction action)
	{
		if (action.action.equals("add")) {
			add(action);
		} else if (action.action.equals("call")) {
			call(action);
		} else {
			DpsLog.w(JS_BRIDGE, "Unknown JS action: %s", action.action);
		}
	}

	protected void add(JsApiAction action) { }
	protected void call(JsApiAction action) { }

	protected void sendUpdate(JSONObject update)
	{
		sendUpdate(update, null);
	}

	protected void sendUpdate(JSONObject update, String path)
	{
		if (_active) {
			String destinationPath = getName();
			if (!Strings.isNullOrEmpty(path)) {
				// "libraryService" with path "folioMap" gives "libraryService.folioMap". Updates
				// sent before activation are dropped.
				destinationPath += "." + path;
			}

			for (JsApiMediator mediator : _mediators) {
				mediator.sendJsonUpdate(update, destinationPath);
			}
		}
	}
}
