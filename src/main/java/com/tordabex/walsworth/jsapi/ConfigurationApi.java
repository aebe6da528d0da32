/*
 * Gives the JsApiService base only the service name configurationService and a null init object.
 * The package-private constructor limits creation to injection or jsapi code.
 */
package com.tordabex.walsworth.jsapi;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

/**
 * The page's configurationService. Nothing names any state of it, so it sends no init JSON.
 */
@Singleton
public class ConfigurationApi extends JsApiService
{
	@Inject
	ConfigurationApi() { }

	@Override
	public String getName()
	{
		return "configurationService";
	}

	@Override
	protected JSONObject getInitJson()
	{
		return null;
	}
}
