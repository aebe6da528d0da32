/*
 * Robolectric tests of the app's dependency graph. They start LibraryActivity and build graphs
 * from ApplicationModule together with a ModuleProbe, which reads bindings the graph does not hand
 * out directly. They check each binding's identity, scope and behaviour. setSetting lets tests
 * here and in other packages change one SettingsService property of a chosen graph.
 */
package com.tordabex.walsworth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.tordabex.walsworth.configuration.SettingsService;
import com.tordabex.walsworth.distribution.DistributionService;
import com.tordabex.walsworth.entitlement.EntitlementService;
import com.tordabex.walsworth.library.operation.StackDownloadManager;
import com.tordabex.walsworth.persistence.ApplicationOpenHelper;

import java.lang.reflect.Field;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import dagger.ObjectGraph;

@RunWith(RobolectricTestRunner.class)
public class ApplicationModuleTest {

	/** Changes one setting of the graph's SettingsService, as if the shipped file said so. */
	public static void setSetting(ObjectGraph graph, String path, String value) throws Exception {
		// Reflection reaches the private field by its name, so renaming that field in
		// SettingsService breaks this helper and every test that uses it.
		Field settings = SettingsService.class.getDeclaredField("_settings");
		settings.setAccessible(true);
		((Properties) settings.get(graph.get(SettingsService.class))).setProperty(path, value);
	}

	@Test
	public void appStartsAndShowsTheLibraryPage() {
		// The library page's WebView is expected to be the first child of the activity's content
		// frame. The asserted URL points into the app's assets.
		WebView webView = (WebView) ((android.view.ViewGroup) Robolectric.setupActivity(LibraryActivity.class)
				.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("file:///android_asset/library/index.html", Shadows.shadowOf(webView).getLastLoadedUrl());
	}

	@Test
	public void moduleBindsTheRunningApp() {
		MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
		ObjectGraph graph = app.getApplicationGraph();
		ApplicationModule module = new ApplicationModule(app);
		ModuleProbe probe = ModuleProbe.probe(module);
		assertSame(app, MainApplication.getApplication());
		assertSame(app, MainApplication.getAppContext());
		assertSame(app, probe.application);
		assertSame(app, probe.mainApplication);
		assertSame(app, probe.context);
		// A fresh module built over the same app is expected to hand out the app's existing graph,
		// not the new graph the probe was built in.
		assertSame(graph, probe.graph);
		assertNotNull(probe.resources);
		assertNotNull(probe.connectivityManager);
		assertNotNull(probe.animatorSetFactory);
		// The DownloadManager binding is expected to be a StackDownloadManager.
		assertTrue(probe.downloadManager instanceof StackDownloadManager);
	}

	@Test
	public void authenticationProviderFollowsTheContentViewerSetting() throws Exception {
		MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
		// With the setting left as shipped, the provider is expected to be an EntitlementService.
		assertTrue(ModuleProbe.probe(new ApplicationModule(app)).authenticationProvider instanceof EntitlementService);

		// The graph is built by hand so that the setting can be changed before the probe is
		// injected. probe() would inject at once, before the change could take effect.
		ModuleProbe viewerProbe = new ModuleProbe();
		ObjectGraph viewerGraph = ObjectGraph.create(new ApplicationModule(app), viewerProbe);
		setSetting(viewerGraph, "Viewer/AdobeContentViewer", "true");
		// After the setting becomes "true" the same binding gives a DistributionService, so the
		// provider is chosen from the setting at injection time.
		assertTrue(viewerGraph.inject(viewerProbe).authenticationProvider instanceof DistributionService);
	}

	@Test
	public void openHelperIsOnePerGraphWithAWritableDatabase() {
		ObjectGraph graph = MainApplication.getApplication().getApplicationGraph();
		ApplicationOpenHelper helper = graph.get(ApplicationOpenHelper.class);
		// Two gets on one graph return the same instance, so the helper is shared across that
		// graph.
		assertSame(helper, graph.get(ApplicationOpenHelper.class));
		assertTrue(helper.getWritableDatabase().isOpen());
	}

	@Test
	public void imageCacheIgnoresTheQueryString() {
		ImageLoader imageLoader = ModuleProbe.probe(new ApplicationModule(MainApplication.getApplication())).imageLoader;
		// Two URLs that differ only in their query must map to the same cache file, for example
		// ?v=1 and ?v=2. Different paths must map to different files.
		assertEquals(imageLoader.getDiscCache().get("http://host/a.jpg?v=1"),
				imageLoader.getDiscCache().get("http://host/a.jpg?v=2"));
		assertNotEquals(imageLoader.getDiscCache().get("http://host/a.jpg"), imageLoader.getDiscCache().get("http://host/b.jpg"));
	}

	@Test
	public void executorRunsSixNamedThreads() throws Exception {
		ScheduledExecutorService executor = ModuleProbe.probe(new ApplicationModule(MainApplication.getApplication())).executor;
		// The core pool size of 6 is asserted. The cast requires the binding to be a
		// ScheduledThreadPoolExecutor.
		assertEquals(6, ((ScheduledThreadPoolExecutor) executor).getCorePoolSize());
		String name = executor.submit(new Callable<String>() {
			@Override
			public String call() {
				return Thread.currentThread().getName();
			}
		}).get();
		// The name is passed as the assertion message, so a failure shows it. The prefix follows
		// the "name-number" form of a named thread factory.
		assertTrue(name, name.startsWith("ScheduledExecutor-"));
	}
}
