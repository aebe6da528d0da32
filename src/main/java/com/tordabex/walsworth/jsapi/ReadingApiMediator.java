/*
 * Adapts JsApiMediator to reading content. It registers ReadingApi in the mediator's service map
 * under the service's own name and supplies the ReadingAPIReady and ReadingAPIActions event types
 * that the base asks for.
 */
package com.tordabex.walsworth.jsapi;

import android.webkit.WebView;

import javax.inject.Inject;

/**
 * Mediator for trusted HTML content. It registers the reading service.
 */
public class ReadingApiMediator extends JsApiMediator
{
	@Inject ReadingApi _readingApi;

	public ReadingApiMediator(WebView webView)
	{
		super(webView);
		_services.put(_readingApi.getName(), _readingApi);
	}

	@Override
	protected String getJsApiReadyEventType() { return "ReadingAPIReady"; }

	@Override
	protected String getJsApiActionsEventType() { return "ReadingAPIActions"; }
}
