/*
 * Each field is one binding to inspect. probe builds a new graph on every call, so objects scoped
 * to a graph are created again for each probe unless the module hands out an existing instance.
 * Tests that need to change a setting first build the graph themselves and inject the probe
 * afterwards.
 */
package com.tordabex.walsworth;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.tordabex.walsworth.auth.AuthenticationProvider;
import com.tordabex.walsworth.content.overlays.AnimatorSetFactory;
import com.tordabex.walsworth.library.operation.DownloadManager;

import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Inject;

import dagger.ObjectGraph;

/**
 * A test module whose one inject is itself: built into a graph beside the app's ApplicationModule,
 * it is filled with the module's bindings that no class of the injects list hands out.
 */
public class ModuleProbe {
	/**
	 * The fields are package-visible so that tests in this package can read them, and because
	 * Dagger 1 field injection cannot reach private fields.
	 */
	@Inject Application application;
	@Inject MainApplication mainApplication;
	@Inject Context context;
	@Inject Resources resources;
	@Inject ObjectGraph graph;
	@Inject DownloadManager downloadManager;
	@Inject AnimatorSetFactory animatorSetFactory;
	@Inject ConnectivityManager connectivityManager;
	@Inject AuthenticationProvider authenticationProvider;
	@Inject ImageLoader imageLoader;
	@Inject ScheduledExecutorService executor;

	/** A graph of the running app's ApplicationModule and a probe, the probe filled from it. */
	public static ModuleProbe probe(ApplicationModule module) {
		ModuleProbe probe = new ModuleProbe();
		return ObjectGraph.create(module, probe).inject(probe);
	}
}
