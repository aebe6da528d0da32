/*
 * Parses one page message into the name of the service it is for and its action string.
 */
package com.tordabex.walsworth.jsapi;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One action sent by the page: the service it is for and what it asks.
 */
public class JsApiAction
{
	public final String action;
	private final String _destination;

	public JsApiAction(JSONObject json) throws JSONException
	{
		// Both keys are required: getString throws JSONException when either is missing, so an
		// action never exists half built.
		_destination = json.getString("destination");
		action = json.getString("action");
	}

	public String getDestination()
	{
		return _destination;
	}
}
