package com.tordabex.walsworth.analytics;

/** Named by ApplicationModule; nothing here calls it. */
public class AnalyticsAppStartCloseMonitor {
}
