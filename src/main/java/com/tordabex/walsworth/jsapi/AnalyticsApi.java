/*
 * Gives the JsApiService base only two things: the service name analyticsService and a null init
 * object. The package-private constructor leaves creation to injection or to code in jsapi.
 */
package com.tordabex.walsworth.jsapi;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

/**
 * The page's analyticsService. Nothing names any state of it, so it sends no init JSON.
 */
@Singleton
public class AnalyticsApi extends JsApiService
{
	@Inject
	AnalyticsApi() { }

	@Override
	public String getName()
	{
		return "analyticsService";
	}

	@Override
	protected JSONObject getInitJson()
	{
		return null;
	}
}
