/*
 * Records overlay URL clicks as info lines under the ANALYTICS tag; the graph builds one instance
 * for everyone.
 */
package com.tordabex.walsworth.analytics;

import com.tordabex.walsworth.debug.log.DpsLog;
import com.tordabex.walsworth.debug.log.DpsLogCategory;
import com.tordabex.walsworth.foliomodel.parser.OverlayType;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Tracks the reader's actions. No analytics SDK is part of the project, so each event is recorded
 * in the log.
 */
@Singleton
public class TrackerService {

    @Inject
    public TrackerService() { }

    public void trackURLClicks(String url, UrlDestination destination, String overlayId, OverlayType overlayType) {
        // String.format writes a null argument, such as a missing overlay id, as the text null.
        DpsLog.i(DpsLogCategory.ANALYTICS, "URL click: %s to %s from overlay %s (%s)", url, destination, overlayId, overlayType);
    }
}
