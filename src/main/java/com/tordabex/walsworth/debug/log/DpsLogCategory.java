/*
 * Each constant's name becomes the tag of the lines DpsLog writes for it.
 */
package com.tordabex.walsworth.debug.log;

/**
 * The areas of the app that log; each category is the tag of its log lines.
 */
public enum DpsLogCategory {
	APPLICATION, ANALYTICS, ENTITLEMENT, FOLIO_VIEW, HTML, JS_BRIDGE, NAVIGATION, WEBVIEW
}
