/*
 * Holds one overlay's id and type, fixed at construction, and logs each start of that overlay
 * under the ANALYTICS tag with both.
 */
package com.tordabex.walsworth.analytics.overlays;

import com.tordabex.walsworth.debug.log.DpsLog;
import com.tordabex.walsworth.debug.log.DpsLogCategory;
import com.tordabex.walsworth.foliomodel.parser.OverlayType;

/**
 * Tracks the use of one overlay. No analytics SDK is part of the project, so each event is
 * recorded in the log.
 */
public class OverlayTracker {

    private final String _overlayId;
    private final OverlayType _overlayType;

    public OverlayTracker(String overlayId, OverlayType overlayType) {
        _overlayId = overlayId;
        _overlayType = overlayType;
    }

    public void trackStart(boolean autoStart) {
        // autoStart is written to the log as given; nothing else depends on it here.
        DpsLog.i(DpsLogCategory.ANALYTICS, "Overlay start: %s (%s), auto start: %s", _overlayId, _overlayType, autoStart);
    }
}
