/*
 * Gives the JsApiService base only the service name settingsService and a null init object. The
 * package-private constructor limits creation to injection or jsapi code.
 */
package com.tordabex.walsworth.jsapi;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

/**
 * The page's settingsService. Nothing names any state of it, so it sends no init JSON.
 */
@Singleton
public class SettingsApi extends JsApiService
{
	@Inject
	SettingsApi() { }

	@Override
	public String getName()
	{
		return "settingsService";
	}

	@Override
	protected JSONObject getInitJson()
	{
		return null;
	}
}
