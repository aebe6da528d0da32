/*
 * Opens a URI in whatever app on the device can view it, and records the click with TrackerService
 * only after an activity was started.
 */
package com.tordabex.walsworth.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tordabex.walsworth.analytics.TrackerService;
import com.tordabex.walsworth.analytics.UrlDestination;
import com.tordabex.walsworth.foliomodel.parser.OverlayType;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Hands URIs that the app does not open itself to another app.
 */
@Singleton
public class ExternalIntentHandler {

	private final Context _context;
	private final TrackerService _trackerService;

	@Inject
	public ExternalIntentHandler(Context context, TrackerService trackerService) {
		_context = context;
		_trackerService = trackerService;
	}

	/**
	 * Starts the activity that views the URI and tracks the click; false when no activity takes
	 * it.
	 */
	public boolean handleUriWithAnalytics(Uri uri, String overlayId, OverlayType overlayType) {
		// FLAG_ACTIVITY_NEW_TASK lets the start work from a context that is not an activity.
		Intent intent = new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// resolveActivity returns null when no installed activity handles the view intent.
		// Checking first avoids the ActivityNotFoundException that startActivity would throw, and
		// in that case nothing is tracked.
		if (intent.resolveActivity(_context.getPackageManager()) == null) {
			return false;
		}
		_context.startActivity(intent);
		// Tracking comes after startActivity, so a start that throws is never counted.
		_trackerService.trackURLClicks(uri.toString(), UrlDestination.EXTERNAL_APP, overlayId, overlayType);
		return true;
	}
}
