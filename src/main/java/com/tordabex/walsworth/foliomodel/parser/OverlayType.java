/*
 * Has one kind, WEBVIEW, which WebOverlayView gives its OverlayTracker.
 */
package com.tordabex.walsworth.foliomodel.parser;

/**
 * The kinds of overlay that analytics tells apart.
 */
public enum OverlayType {
    WEBVIEW
}
