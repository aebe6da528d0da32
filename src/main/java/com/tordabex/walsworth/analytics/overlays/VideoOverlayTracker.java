package com.tordabex.walsworth.analytics.overlays;

/** Named by ApplicationModule; nothing here calls it. */
public class VideoOverlayTracker {
}
