/*
 * Gives the JsApiService base only the service name transactionService and a null init object. The
 * package-private constructor limits creation to injection or jsapi code.
 */
package com.tordabex.walsworth.jsapi;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

/**
 * The page's transactionService. Nothing names any state of it, so it sends no init JSON.
 */
@Singleton
public class TransactionApi extends JsApiService
{
	@Inject
	TransactionApi() { }

	@Override
	public String getName()
	{
		return "transactionService";
	}

	@Override
	protected JSONObject getInitJson()
	{
		return null;
	}
}
