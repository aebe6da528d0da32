/*
 * Robolectric tests of the library page's JavaScript bridge. Each test puts one folio into
 * LibraryModel, starts LibraryActivity and takes the JsApiMediator registered on its WebView. It
 * then plays the page's part by calling out with JSON events and reads what the app sent back from
 * the WebView's last loaded URL.
 */
package com.tordabex.walsworth.jsapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.tordabex.walsworth.LibraryActivity;
import com.tordabex.walsworth.MainApplication;
import com.tordabex.walsworth.library.model.LibraryModel;
import com.tordabex.walsworth.model.Folio;
import com.tordabex.walsworth.signal.SignalFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LibraryApiMediatorTest {

	private LibraryModel _libraryModel;
	private SignalFactory _signalFactory;
	private ShadowWebView _webView;
	private JsApiMediator _mediator;
	private ActivityController<LibraryActivity> _controller;

	@Before
	public void startLibrary() {
		_libraryModel = MainApplication.getApplication().getApplicationGraph().get(LibraryModel.class);
		_signalFactory = MainApplication.getApplication().getApplicationGraph().get(SignalFactory.class);
		// The folio is added before the activity starts, so it is part of the initial folio map.
		_libraryModel.getFolios().put("f1", new Folio("f1", "First", _signalFactory));

		_controller = Robolectric.buildActivity(LibraryActivity.class).setup();
		LibraryActivity activity = _controller.get();
		WebView webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		_webView = shadowOf(webView);
		_mediator = (JsApiMediator) _webView.getJavascriptInterface(LibraryActivity.MEDIATOR_NAME);
	}

	/**
	 * The ready event is sent inside an array, while BridgeInitialized is a bare object, so the
	 * bridge must accept both forms.
	 */
	private String pageOpens() {
		_mediator.out("{\"event\":{\"type\":\"BridgeInitialized\",\"bridgeLocation\":\"library.bridge\"}}");
		_mediator.out("[{\"event\":{\"type\":\"LibraryAPIReady\",\"version\":\"1.0\",\"id\":\"page\"}}]");
		return _webView.getLastLoadedUrl();
	}

	@Test
	public void pageGetsTheFolioMapWhenItsApiIsReady() {
		String script = pageOpens();
		// The reply is a javascript: URL addressed to the bridge location that the page announced.
		assertTrue(script, script.startsWith("javascript:") && script.contains("\"library.bridge\""));
		assertTrue(script, script.contains("[{\"path\":\"libraryService\",\"update\":{\"folioMap\":"
				+ "[{\"id\":\"f1\",\"title\":\"First\"}]}}],\"_initialize\""));
	}

	@Test
	public void pageFollowsTheFoliosOfTheModel() {
		pageOpens();
		// Adding a folio to the model's map sends an "add" update for that folio only.
		_libraryModel.getFolios().put("f2", new Folio("f2", "Second", _signalFactory));
		assertTrue(_webView.getLastLoadedUrl(), _webView.getLastLoadedUrl().contains(
				"[{\"add\":[{\"id\":\"f2\",\"title\":\"Second\"}],\"path\":\"libraryService.folioMap\"}],\"_update\""));

		Folio third = new Folio("f3", "Third", _signalFactory);
		_libraryModel.getFolios().put("f3", third);
		// Only the last script is kept, so after the add of f3 and the remove of f2 only the
		// remove can be seen.
		_libraryModel.getFolios().remove("f2");
		assertTrue(_webView.getLastLoadedUrl(), _webView.getLastLoadedUrl().contains(
				"[{\"remove\":[\"f2\"],\"path\":\"libraryService.folioMap\"}]"));

		// A title change is sent as an update of that one folio's entry, addressed as
		// folioMap['f3'].
		third.setTitle("Third, revised");
		String script = _webView.getLastLoadedUrl();
		assertTrue(script, script.contains(
				"{\"update\":{\"id\":\"f3\",\"title\":\"Third, revised\"},\"path\":\"libraryService.folioMap['f3']\"}"));

		// Once the activity is destroyed the bridge stops following the model, so the last script
		// stays the same.
		_controller.pause().stop().destroy();
		_libraryModel.getFolios().put("f4", new Folio("f4", "Fourth", _signalFactory));
		assertEquals(script, _webView.getLastLoadedUrl());
	}

	@Test
	public void actionsReachTheirServiceAndMalformedJsonIsLogged() {
		pageOpens();
		_mediator.out("{\"event\":{\"type\":\"LibraryAPIActions\",\"actions\":"
				+ "[{\"destination\":\"libraryService\",\"action\":\"refresh\"}]}}");
		// The action reaches libraryService, but "refresh" is unknown and is logged under
		// JS_BRIDGE. Index 1 relies on exactly one earlier log on that tag during this test.
		assertEquals("Unknown JS action: refresh", ShadowLog.getLogsForTag("JS_BRIDGE").get(1).msg);

		// Truncated JSON is logged rather than thrown, and the test goes on.
		_mediator.out("{\"event\":");
		assertTrue(ShadowLog.getLogsForTag("JS_BRIDGE").get(2).msg.startsWith("Can't parse JSON data from bridge"));
	}
}
