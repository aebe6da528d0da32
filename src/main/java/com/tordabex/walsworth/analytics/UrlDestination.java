/*
 * Tells whether a clicked URL opened inside the app or elsewhere.
 */
package com.tordabex.walsworth.analytics;

/**
 * Where a tracked URL click was opened. No analytics SDK is part of the project: TrackerService
 * records these in the log.
 */
public enum UrlDestination {
    IN_WEB_VIEWER, EXTERNAL_APP
}
