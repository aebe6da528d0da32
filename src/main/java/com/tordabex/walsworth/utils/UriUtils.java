/*
 * Static helpers over URI schemes and path strings. isResolvableUri combines the scheme tests with
 * the online check of NetworkUtils.
 */
package com.tordabex.walsworth.utils;

import android.net.Uri;

/**
 * Tests and joins URIs.
 */
public final class UriUtils {

	private UriUtils() { }

	/**
	 * Joins two parts of a path with exactly one slash between them.
	 */
	public static String combinePathParts(String first, String second) {
		// At most one slash is trimmed from each side. "a/" and "/b" give "a/b", but "a//" and "b"
		// give "a//b".
		String start = first.endsWith("/") ? first.substring(0, first.length() - 1) : first;
		String end = second.startsWith("/") ? second.substring(1) : second;
		return start + "/" + end;
	}

	/**
	 * navto, goto and file URIs can always be followed; http and https ones only while the
	 * device is online; no other scheme can.
	 */
	public static boolean isResolvableUri(Uri uri, NetworkUtils networkUtils) {
		String scheme = uri.getScheme();
		// Schemes are compared without regard to case. A URI with no scheme gives null, and null
		// matches none of these names.
		if ("navto".equalsIgnoreCase(scheme) || "goto".equalsIgnoreCase(scheme) || isFileUri(uri)) {
			return true;
		}
		// Because of short-circuit evaluation, the online check runs only for http and https URIs.
		return isHttpUri(uri) && networkUtils.isOnline();
	}

	public static boolean isHttpUri(Uri uri) {
		return "http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme());
	}

	public static boolean isFileUri(Uri uri) {
		return "file".equalsIgnoreCase(uri.getScheme());
	}
}
