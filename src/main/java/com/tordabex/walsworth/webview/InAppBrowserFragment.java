package com.tordabex.walsworth.webview;

/** Named by ApplicationModule; nothing here calls it. */
public class InAppBrowserFragment {
}
