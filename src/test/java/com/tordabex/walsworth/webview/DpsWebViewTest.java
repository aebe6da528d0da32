/*
 * Robolectric tests that build WebOverlayView instances for overlay id "o1" and drive the view's
 * WebViewClient, its JavaScript bridge and its DpsWebChromeClient directly, then check loaded
 * URLs, app model state, started activities and log output. The helpers fetch models from the
 * application graph, so state set in a test is the state the navigation code is expected to read
 * and change. Log checks go through ShadowLog, with the category name as the tag. One test
 * installs RecordingWebView through Config so that every evaluated script is kept in order.
 */
package com.tordabex.walsworth.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.ConsoleMessage.MessageLevel;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tordabex.walsworth.MainApplication;
import com.tordabex.walsworth.WebViewActivity;
import com.tordabex.walsworth.content.overlays.web.WebOverlayView;
import com.tordabex.walsworth.debug.log.DpsLogCategory;
import com.tordabex.walsworth.foliomodel.WebviewOverlay;
import com.tordabex.walsworth.folioview.model.FolioViewModel;
import com.tordabex.walsworth.library.model.LibraryModel;
import com.tordabex.walsworth.model.Article;
import com.tordabex.walsworth.model.Folio;
import com.tordabex.walsworth.signal.ChangeSignalMessage;
import com.tordabex.walsworth.signal.SignalFactory;
import com.tordabex.walsworth.web.DpsWebChromeClient;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class DpsWebViewTest {

	/** Keeps every evaluated script; the plain shadow keeps the last. */
	@Implements(WebView.class)
	public static class RecordingWebView extends ShadowWebView {
		/**
		 * Scripts are kept in call order, and the first test compares this list, order included.
		 */
		final List<String> scripts = new ArrayList<>();

		@Implementation
		@Override
		protected void evaluateJavascript(String script, ValueCallback<String> callback) {
			scripts.add(script);
			super.evaluateJavascript(script, callback);
		}
	}

	/**
	 * An http URL, so a tap on the overlay logs a URL click and the client lets its links load
	 * while a network is active.
	 */
	private static final String URL = "http://example.com/overlay.html";
	private final Application _app = RuntimeEnvironment.getApplication();

	/**
	 * The tests rely on this handing back the same FolioViewModel and LibraryModel instances that
	 * the overlay's navigation reaches.
	 */
	private static <T> T get(Class<T> type) {
		return MainApplication.getApplication().getApplicationGraph().get(type);
	}

	/**
	 * Every overlay has id "o1", which is why the analytics lines end in "from overlay o1".
	 */
	private WebOverlayView overlay(String uri) {
		return new WebOverlayView(_app, new WebviewOverlay("o1", Uri.parse(uri)));
	}

	private static WebViewClient client(WebView view) {
		return shadowOf(view).getWebViewClient();
	}

	/**
	 * This fetches the object registered under JAVASCRIPT_INTERFACE_NAME; calling it directly acts
	 * as page script calling the bridge would.
	 */
	private static DpsWebViewJavascriptInterface bridge(WebView view) {
		return (DpsWebViewJavascriptInterface) shadowOf(view).getJavascriptInterface(DpsAbstractWebView.JAVASCRIPT_INTERFACE_NAME);
	}

	private static boolean logged(DpsLogCategory category, int level, String text) {
		// The match needs the exact priority but only a prefix of the message, so any text after
		// the expected start is ignored.
		return ShadowLog.getLogsForTag(category.name()).stream().anyMatch(item -> item.type == level && item.msg.startsWith(text));
	}

	private String asset(String name) throws IOException {
		// Expected scripts are read as UTF-8 from the app's webview/ assets, so the comparison is
		// against the exact shipped text.
		try (InputStream in = _app.getAssets().open("webview/" + name)) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	private Folio folio(String id, String... articles) {
		// The id doubles as the second constructor argument, and articles are keyed by name, which
		// is what navto and goto links look up.
		Folio folio = new Folio(id, id, get(SignalFactory.class));
		for (String name : articles) {
			folio.getArticles().put(name, new Article(name, false));
		}
		return folio;
	}

	private static void tap(View view) {
		long now = SystemClock.uptimeMillis();
		// Down and up share one down time and land at (5,5) 50 ms apart, so they form a single
		// tap; the looper then runs for up to a second so posted click work completes.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
	}

	@Test
	@Config(shadows = RecordingWebView.class)
	public void pageStartAndFinishEvaluateTheFourBridgeScripts() throws IOException {
		WebOverlayView view = overlay(URL);
		assertTrue(view.getSettings().getJavaScriptEnabled());
		// The about:blank start comes first, and the expected list still holds exactly four
		// scripts across both starts and the finish, with only the API-15 placeholder replaced by
		// "false".
		client(view).onPageStarted(view, "about:blank", null);
		client(view).onPageStarted(view, URL, null);
		client(view).onPageFinished(view, URL);
		assertEquals(Arrays.asList(asset("adobe_event_bridge_early.js"),
				asset("adobe_event_bridge.js").replace("VALUE_FROM_JAVA__IS_API_15", "false"),
				asset("adobedps_walk_dom_elements.js"), asset("adobedps_new_windows.js")),
				((RecordingWebView) Shadow.extract(view)).scripts);
	}

	@Test
	public void tapOnAHiddenOverlayLoadsItAndTracksOnlyAWebClick() {
		WebOverlayView web = overlay(URL);
		// The overlay starts hidden; the tap is expected to show it, load its URL and log both an
		// overlay start and an IN_WEB_VIEWER click.
		tap(web);
		assertEquals(View.VISIBLE, web.getVisibility());
		assertEquals(URL, shadowOf(web).getLastLoadedUrl());
		assertTrue(logged(DpsLogCategory.ANALYTICS, Log.INFO, "Overlay start: o1 (WEBVIEW)"));
		assertTrue(logged(DpsLogCategory.ANALYTICS, Log.INFO, "URL click: " + URL + " to IN_WEB_VIEWER from overlay o1"));

		// A file URL is still loaded on tap, but no URL click may be logged for it.
		WebOverlayView file = overlay("file:///android_asset/o2.html");
		tap(file);
		assertEquals("file:///android_asset/o2.html", shadowOf(file).getLastLoadedUrl());
		assertFalse(logged(DpsLogCategory.ANALYTICS, Log.INFO, "URL click: file:"));
	}

	@Test
	public void pageEventsDecideWhetherThePageMayScroll() {
		DpsWebViewJavascriptInterface bridge = bridge(overlay(URL));
		// With the same arguments, the answer depends only on the last flag passed with a
		// touchstart event: false before any event, true after a true, false again after a false.
		assertFalse(bridge.api15CanScroll(1, 2, 1, 100));
		bridge.jsEvent("touchstart", 1, 2, 3, 4, true);
		assertTrue(bridge.api15CanScroll(1, 2, 1, 100));
		bridge.jsEvent("touchstart", 1, 2, 3, 4, false);
		assertFalse(bridge.api15CanScroll(1, 2, 1, 100));
	}

	@Test
	public void navToOpensTheArticleOfTheCurrentFolioAtItsAnchor() throws InterruptedException {
		FolioViewModel model = get(FolioViewModel.class);
		Folio folio = folio("f1", "Intro", "Story");
		model.setCurrentFolio(folio);
		WebOverlayView view = overlay(URL);

		assertTrue(client(view).shouldOverrideUrlLoading(view, "navto://Intro#top"));
		assertSame(folio.getArticles().get("Intro"), model.getCurrentArticle());
		assertEquals("top", model.getCurrentArticle().getAndResetNamedAnchor());

		// the page calls its bridge on a thread of its own
		Thread page = new Thread(() -> bridge(view).openInNewWindow("navto://Story#end"));
		page.start();
		page.join();
		// The checks come only after the main looper is drained, so the article change may be
		// posted to the main thread rather than made on the page thread.
		ShadowLooper.idleMainLooper();
		assertSame(folio.getArticles().get("Story"), model.getCurrentArticle());
		assertEquals("end", model.getCurrentArticle().getAndResetNamedAnchor());

		// An article the folio lacks leaves the current article as it was; the return value is not
		// checked here.
		client(view).shouldOverrideUrlLoading(view, "navto://Missing");
		assertSame(folio.getArticles().get("Story"), model.getCurrentArticle());
	}

	@Test
	public void goToMakesTheLibraryFolioAndItsArticleCurrent() {
		FolioViewModel model = get(FolioViewModel.class);
		Folio first = folio("f1");
		Folio second = folio("f2", "Story");
		get(LibraryModel.class).getFolios().put("f2", second);
		model.setCurrentFolio(first);
		List<ChangeSignalMessage<Folio>> changes = new ArrayList<>();
		// The listener is added after first became current, so changes.get(0) is the message from
		// the goto link, carrying first as old and second as new.
		model.getCurrentFolioChangedSignal().add(changes::add);

		WebOverlayView view = overlay(URL);
		assertTrue(client(view).shouldOverrideUrlLoading(view, "goto://f2/Story"));
		assertSame(second, model.getCurrentFolio());
		assertSame(second.getArticles().get("Story"), model.getCurrentArticle());
		assertSame(first, changes.get(0).getOldValue());
		assertSame(second, changes.get(0).getNewValue());
	}

	@Test
	public void webLinkInANewWindowOpensTheInAppBrowserThatKeepsItsLinks() {
		bridge(overlay(URL)).openInNewWindow("http://example.com/page");
		Intent intent = shadowOf(_app).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());

		WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
		WebView browser = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(browser.getSettings().getJavaScriptEnabled());
		assertTrue(shadowOf(browser).getWebChromeClient() instanceof DpsWebChromeClient);
		assertEquals("http://example.com/page", shadowOf(browser).getLastLoadedUrl());
		// The in-app browser's client returns true for an http link and still loads that link
		// itself, so navigation stays inside the activity.
		assertTrue(client(browser).shouldOverrideUrlLoading(browser, "http://example.com/next"));
		assertEquals("http://example.com/next", shadowOf(browser).getLastLoadedUrl());
	}

	@Test
	public void clientBlocksWhatCannotBeResolved() {
		WebOverlayView view = overlay(URL);
		// While a network is active, https and file links return false and the WebView loads them;
		// ftp returns true and is not loaded.
		assertFalse(client(view).shouldOverrideUrlLoading(view, "https://example.com/next"));
		assertFalse(client(view).shouldOverrideUrlLoading(view, "file:///sdcard/page.html"));
		assertTrue(client(view).shouldOverrideUrlLoading(view, "ftp://example.com/file"));
		// With no active network, the same https link now returns true and is blocked.
		shadowOf(_app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		assertTrue(client(view).shouldOverrideUrlLoading(view, "https://example.com/next"));
	}

	@Test
	public void otherLinksGoToAnotherAppOrToTheLog() {
		String mailto = "mailto:a@example.com";
		DpsWebViewJavascriptInterface bridge = bridge(overlay(URL));
		// No activity resolves mailto yet, so the link only logs an error under WEBVIEW.
		bridge.openInNewWindow(mailto);
		assertTrue(logged(DpsLogCategory.WEBVIEW, Log.ERROR, "No available activity for " + mailto));

		ResolveInfo mail = new ResolveInfo();
		mail.activityInfo = new ActivityInfo();
		mail.activityInfo.packageName = "org.example.mail";
		mail.activityInfo.name = "org.example.mail.Compose";
		// Once a ResolveInfo matches a VIEW intent for that URI, the same call starts that intent
		// and logs an EXTERNAL_APP click.
		shadowOf(_app.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_VIEW, Uri.parse(mailto)), mail);
		bridge.openInNewWindow(mailto);
		Intent intent = shadowOf(_app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(mailto, intent.getDataString());
		assertTrue(logged(DpsLogCategory.ANALYTICS, Log.INFO, "URL click: " + mailto + " to EXTERNAL_APP from overlay o1"));
	}

	@Test
	public void consoleMessagesReachTheLogAtTheirLevel() {
		DpsWebChromeClient chrome = (DpsWebChromeClient) shadowOf(overlay(URL)).getWebChromeClient();
		MessageLevel[] levels = {MessageLevel.ERROR, MessageLevel.LOG, MessageLevel.WARNING, MessageLevel.TIP};
		// The levels pair by index: ERROR to ERROR, LOG to INFO, WARNING to WARN and TIP to DEBUG;
		// for i = 2 the WARN entry must start with "message 2\n    at page.js:2".
		int[] logLevels = {Log.ERROR, Log.INFO, Log.WARN, Log.DEBUG};
		for (int i = 0; i < levels.length; i++) {
			chrome.onConsoleMessage(new ConsoleMessage("message " + i, "page.js", i, levels[i]));
			assertTrue(logged(DpsLogCategory.WEBVIEW, logLevels[i], "message " + i + "\n    at page.js:" + i));
		}
	}

	@Test
	public void alertIsConfirmedUnlessAlertsAreEnabledAndQuotaDoubles() {
		DpsWebChromeClient chrome = (DpsWebChromeClient) shadowOf(overlay(URL)).getWebChromeClient();
		List<JsResult> completed = new ArrayList<>();
		// The receiver collects each JsResult when it completes, so the list shows which results
		// were confirmed or cancelled.
		JsResult swallowed = new JsResult(completed::add);
		assertTrue(chrome.onJsAlert(null, URL, "hello", swallowed));
		assertTrue(swallowed.getResult());

		chrome.setJsAlertsEnabled(true);
		// With alerts enabled the call returns false and leaves this result incomplete, so
		// completed still holds only the swallowed one.
		assertFalse(chrome.onJsAlert(null, URL, "hello", new JsResult(completed::add)));
		assertEquals(Arrays.asList(swallowed), completed);

		long[] quota = {0};
		// The arguments are quota 100, estimated size 300 and total quota 1000; the expected 600
		// is twice the estimated size, not twice the current quota.
		chrome.onExceededDatabaseQuota(URL, "db", 100, 300, 1000, newQuota -> quota[0] = newQuota);
		assertEquals(600, quota[0]);
	}
}
