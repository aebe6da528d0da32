/*
 * Robolectric tests of ContentFactory.contentForTile and ContentReadyHandler. They build tiles
 * from files written to the app's cache directory, then check which views come back for raster,
 * PDF and HTML assets and how their ready states change. They also check how trusted HTML pages
 * receive the current folio through the JsApiMediator bridge. Background loads are awaited by
 * polling the ready state while draining the main looper.
 */
package com.tordabex.walsworth.content;

import static com.tordabex.walsworth.content.delegates.IContentLifecycle.ReadyState.LOADING;
import static com.tordabex.walsworth.content.delegates.IContentLifecycle.ReadyState.READY_TO_DISPLAY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.tordabex.walsworth.MainApplication;
import com.tordabex.walsworth.content.delegates.IContentLifecycle;
import com.tordabex.walsworth.folioview.model.FolioViewModel;
import com.tordabex.walsworth.foliomodel.Asset;
import com.tordabex.walsworth.foliomodel.HtmlAsset;
import com.tordabex.walsworth.foliomodel.PdfAsset;
import com.tordabex.walsworth.foliomodel.RasterAsset;
import com.tordabex.walsworth.foliomodel.Tile;
import com.tordabex.walsworth.jsapi.JsApiMediator;
import com.tordabex.walsworth.model.Article;
import com.tordabex.walsworth.model.Folio;
import com.tordabex.walsworth.signal.SignalFactory;
import com.tordabex.walsworth.utils.concurrent.ThreadUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ContentFactoryTest {

	private final Context _context = RuntimeEnvironment.getApplication();
	private final Article _article = new Article("a", false);
	/**
	 * index.html is never written. The HTML tests only inspect the URL the view was asked to load,
	 * and they complete the page by hand.
	 */
	private final HtmlAsset _page = new HtmlAsset(Uri.fromFile(new File(_context.getCacheDir(), "index.html")));

	/**
	 * Objects come from the running app's graph, so graph-wide instances such as FolioViewModel
	 * are shared with the views under test.
	 */
	private static <T> T get(Class<T> type) {
		return MainApplication.getApplication().getApplicationGraph().get(type);
	}

	private IContent content(Article article, Asset thumbnail, Asset asset) {
		return get(ContentFactory.class).contentForTile(article, new Tile(thumbnail, asset), _context);
	}

	/** A real PNG, or the given bytes. */
	private Uri file(String name, String bytes) throws IOException {
		File file = new File(_context.getCacheDir(), name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			if (bytes == null) {
				// With no bytes given, an 8x8 ARGB bitmap is compressed at quality 100 so that the
				// file decodes as a real image.
				Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
			} else {
				out.write(bytes.getBytes());
			}
		}
		return Uri.fromFile(file);
	}

	private RasterAsset png(String name) throws IOException {
		return new RasterAsset(file(name, null));
	}

	private static void await(IContent content, IContentLifecycle.ReadyState state) throws InterruptedException {
		// Polls at most 300 times, 10 ms apart. Each round lets background loads run and then
		// executes whatever they posted to the main looper. The final assert reports the state
		// actually reached if it never matched.
		for (int i = 0; i < 300 && content.getLifecycleDelegate().getReadyState() != state; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(state, content.getLifecycleDelegate().getReadyState());
	}

	private static void finish(HtmlAssetView view) {
		// Calls the installed WebViewClient directly with the last loaded URL, because
		// Robolectric's WebView loads nothing and so never finishes a page on its own.
		shadowOf(view).getWebViewClient().onPageFinished(view, shadowOf(view).getLastLoadedUrl());
	}

	@Test
	public void rasterTileFadesFromThumbnailToLoadedImage() throws Exception {
		// A raster tile with a thumbnail gives a CrossfadeView with the thumbnail's view at index
		// 0, behind, and the full image's view at index 1, in front.
		CrossfadeView view = (CrossfadeView) content(_article, png("thumb.png"), png("full.png"));
		AssetView back = (AssetView) view.getChildAt(0), front = (AssetView) view.getChildAt(1);
		assertEquals(2, view.getChildCount());
		assertEquals(LOADING, view.getLifecycleDelegate().getReadyState());
		Robolectric.setupActivity(Activity.class).setContentView(view);
		await(view, READY_TO_DISPLAY);
		assertNotNull(front.getDrawable());
		// Advancing the main looper's clock by one second lets the crossfade end: the front
		// becomes fully opaque and the back becomes GONE.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(1f, front.getAlpha(), 0f);
		assertEquals(View.GONE, back.getVisibility());
	}

	@Test
	public void pdfTileAddsAViewportAndOtherTilesGiveNoContent() throws Exception {
		CrossfadeView view = (CrossfadeView) content(_article, png("thumb.png"), new PdfAsset(file("p.pdf", "%PDF-1.4")));
		// A PDF tile with a thumbnail has three AssetView children, one more than a raster tile.
		// Without a thumbnail it has two.
		assertEquals(3, view.getChildCount());
		for (int i = 0; i < 3; i++) {
			assertTrue(view.getChildAt(i) instanceof AssetView);
		}
		assertEquals(2, ((CrossfadeView) content(_article, null, new PdfAsset(file("q.pdf", "%PDF-1.4")))).getChildCount());
		// A null tile gives no content, and so does a tile whose asset is a plain Asset rather
		// than a raster, PDF or HTML asset.
		assertNull(get(ContentFactory.class).contentForTile(_article, null, _context));
		assertNull(content(_article, null, new Asset(_page.uri)));
	}

	@Test
	public void htmlTileOpensAtTheNamedAnchorOnceAndUntrustedHasNoBridge() {
		// The anchor is set on the shared article. The first HTML content loads the page with
		// "#part2" appended, and a second content built from the same article loads the bare URL,
		// so the anchor is used only once.
		_article.setNamedAnchor("part2");
		HtmlAssetView view = (HtmlAssetView) content(_article, null, _page);
		assertEquals(_page.uri + "#part2", shadowOf(view).getLastLoadedUrl());
		assertEquals(_page.uri.toString(), shadowOf((HtmlAssetView) content(_article, null, _page)).getLastLoadedUrl());
		// The article was built with false, and its view gets no mediator under MEDIATOR_NAME. The
		// trusted test below uses true and does get one.
		assertNull(shadowOf(view).getJavascriptInterface(HtmlAssetView.MEDIATOR_NAME));
	}

	@Test
	public void readyHandlerShowsOnceAllHaveLoadedAndHidesOnFallback() throws Exception {
		final StringBuilder calls = new StringBuilder();
		IContent raster = content(_article, null, png("full.png"));
		HtmlAssetView html = (HtmlAssetView) content(_article, null, _page);
		// The handler watches both contents for READY_TO_DISPLAY and reports under the key "k". It
		// shows only once every content has reached that state.
		ContentReadyHandler handler = new ContentReadyHandler("k", Arrays.asList(raster, html), new ContentReadyHandler.ContentReadyListener() {
			public void onShowContent(Object key) { calls.append("show " + key + ";"); }
			public void onHideContent(Object key) { calls.append("hide " + key + ";"); }
		}, READY_TO_DISPLAY, get(ThreadUtils.class));
		// Finishing the HTML page alone shows nothing, because the raster image is still loading.
		finish(html);
		assertEquals("", calls.toString());
		await(raster, READY_TO_DISPLAY);
		assertEquals("show k;", calls.toString());
		// Reloading the page drops it out of the ready state, and the handler hides at once.
		html.loadContent();
		assertEquals("show k;hide k;", calls.toString());
		// While disabled, the handler stays silent even when the page finishes again. Enabling it
		// again reports the current all-ready state with a new show.
		handler.setEnabled(false);
		finish(html);
		assertEquals("show k;hide k;", calls.toString());
		handler.setEnabled(true);
		assertEquals("show k;hide k;show k;", calls.toString());
	}

	@Test
	public void trustedHtmlGetsTheCurrentFolioAndItsChanges() {
		FolioViewModel model = get(FolioViewModel.class);
		Folio first = new Folio("f1", "One", get(SignalFactory.class)), second = new Folio("f2", "Two", get(SignalFactory.class));
		model.setCurrentFolio(first);
		HtmlAssetView view = (HtmlAssetView) content(new Article("a", true), null, _page);
		finish(view);
		ShadowWebView page = shadowOf(view);
		JsApiMediator mediator = (JsApiMediator) page.getJavascriptInterface(HtmlAssetView.MEDIATOR_NAME);
		// The bridge first needs BridgeInitialized, which names where its scripts live, and then
		// the page's ReadingAPIReady. Only after both is the initial state sent.
		mediator.out("{\"event\":{\"type\":\"BridgeInitialized\",\"bridgeLocation\":\"bridge\"}}");
		mediator.out("{\"event\":{\"type\":\"ReadingAPIReady\",\"version\":\"1.0\",\"id\":\"x\"}}");
		// Scripts reach the page as URL loads, so the last loaded URL holds the latest one.
		// "_initialize" carries the whole state, while later "_update" calls carry only changes.
		assertTrue(page.getLastLoadedUrl().contains("{\"currentFolio\":{\"id\":\"f1\",\"title\":\"One\"}}}],\"_initialize\")"));
		// Switching the model's current folio sends the whole new folio as an update.
		model.setCurrentFolio(second);
		assertTrue(page.getLastLoadedUrl().contains("{\"currentFolio\":{\"id\":\"f2\",\"title\":\"Two\"}}}],\"_update\")"));
		second.setTitle("Three");
		String update = page.getLastLoadedUrl();
		assertTrue(update.contains("\"title\":\"Three\"},\"path\":\"readingService.currentFolio\"}],\"_update\")"));
		// A title change on a folio that is no longer current sends nothing.
		first.setTitle("Old");
		assertEquals(update, page.getLastLoadedUrl());
		// After destroy the view stops listening, so changes to the current folio send nothing
		// either.
		view.destroy();
		second.setTitle("Four");
		assertEquals(update, page.getLastLoadedUrl());
	}
}
