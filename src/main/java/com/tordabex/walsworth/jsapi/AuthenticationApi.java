/*
 * Gives the JsApiService base only the service name authenticationService and a null init object.
 * Its package-private constructor leaves creation to injection or to jsapi code.
 */
package com.tordabex.walsworth.jsapi;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

/**
 * The page's authenticationService. Nothing names any state of it, so it sends no init JSON.
 */
@Singleton
public class AuthenticationApi extends JsApiService
{
	@Inject
	AuthenticationApi() { }

	@Override
	public String getName()
	{
		return "authenticationService";
	}

	@Override
	protected JSONObject getInitJson()
	{
		return null;
	}
}
