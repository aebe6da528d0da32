/*
 * Static wrappers over android.util.Log, one per level, that tag each line with the category's
 * enum name and build the message with String.format in Locale.US.
 */
package com.tordabex.walsworth.debug.log;

import android.util.Log;

import java.util.Locale;

/**
 * The app's log, over android.util.Log: each line is tagged with its category and formatted with
 * String.format.
 */
public final class DpsLog {

	/**
	 * No instances; every member is static.
	 */
	private DpsLog() { }

	public static void v(DpsLogCategory category, String format, Object... args) {
		Log.v(category.name(), format(format, args));
	}

	public static void d(DpsLogCategory category, String format, Object... args) {
		Log.d(category.name(), format(format, args));
	}

	public static void i(DpsLogCategory category, String format, Object... args) {
		Log.i(category.name(), format(format, args));
	}

	public static void w(DpsLogCategory category, String format, Object... args) {
		Log.w(category.name(), format(format, args));
	}

	public static void e(DpsLogCategory category, String format, Object... args) {
		Log.e(category.name(), format(format, args));
	}

	public static void e(DpsLogCategory category, Throwable throwable) {
		// String.valueOf turns a null message into the text null.
		Log.e(category.name(), String.valueOf(throwable.getMessage()), throwable);
	}

	public static void e(DpsLogCategory category, Throwable throwable, String format, Object... args) {
		Log.e(category.name(), format(format, args), throwable);
	}

	private static String format(String format, Object... args) {
		// Locale.US keeps numbers such as 3.5 written alike on every device language; a format
		// that does not match its arguments throws from String.format.
		return String.format(Locale.US, format, args);
	}
}
