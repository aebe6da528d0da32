/*
 * Applies one shared set of WebView settings: DOM storage, database storage and JavaScript are
 * turned on, older API levels get an explicit private database directory, and debuggable builds on
 * KitKat or later get remote content debugging. It holds no state, so the single Dagger-provided
 * instance can configure any number of views.
 */
package com.tordabex.walsworth.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.webkit.WebView;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Shared configuration for the app's web views.
 */
@Singleton
public class WebViewUtils {

    /**
     * Create a new <code>WebViewUtils</code> instance; provided through Dagger.
     */
    @Inject public WebViewUtils() { }

    /**
     * Tweaks as necessary for the web view to behave how we'd like. Enables DOM storage,
     * database storage and JavaScript, and on API 19+ WebKit content debugging for debuggable
     * builds.
     * <br /><br />
     * Android lint checks do not consult the inheritance hierarchy when warning about API
     * calls (hence the rather blunt suppression notations).
     * @param view The view to be configured. This value is expected to be non-null (its context
     *             is used to locate the database directory on older API levels)
     */
    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    public void applyViewerConfig(WebView view) {
        view.getSettings().setDomStorageEnabled(true);

        // set an explicit database path on API <19
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // getDir creates the directory if it is absent and keeps it private to the app, giving
            // database storage a location on these versions before it is enabled below.
            File dir = view.getContext().getDir("webdb", Context.MODE_PRIVATE);
            view.getSettings().setDatabasePath(dir.getPath());
        }

        view.getSettings().setDatabaseEnabled(true);
        view.getSettings().setJavaScriptEnabled(true);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (view.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            // This is a static switch, so it applies to every WebView in the process, not only to
            // view.
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }
}
