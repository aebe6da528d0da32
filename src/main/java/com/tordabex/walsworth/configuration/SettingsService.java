/*
 * Loads the assets' settings file into a Properties table once, when the graph first builds this
 * singleton, and answers lookups as strings, integers or a flag. A missing or unreadable file is
 * logged and leaves the table empty, so every lookup gets its absent value.
 */
package com.tordabex.walsworth.configuration;

import android.content.Context;

import com.tordabex.walsworth.debug.log.DpsLog;
import com.tordabex.walsworth.debug.log.DpsLogCategory;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The app's settings, read once from the settings file shipped in assets. Keys are paths such as
 * "Endpoints/DirectEntitlement".
 */
@Singleton
public class SettingsService {

	static final String SETTINGS_FILE = "settings.properties";

	private final Properties _settings = new Properties();

	@Inject
	public SettingsService(Context context) {
		try (InputStream in = context.getAssets().open(SETTINGS_FILE)) {
			_settings.load(in);
		} catch (IOException e) {
			// Not rethrown: the service still builds, with no settings.
			DpsLog.e(DpsLogCategory.APPLICATION, e, "Cannot read %s", SETTINGS_FILE);
		}
	}

	/**
	 * Whether this build is the content viewer, which authenticates through distribution.
	 */
	public boolean isAdobeContentViewer() {
		// Boolean.parseBoolean is true only for true in any letter case, so an absent setting or
		// any other text gives false.
		return Boolean.parseBoolean(getString("Viewer/AdobeContentViewer"));
	}

	/**
	 * The setting's value, or null when the file does not have it.
	 */
	public String getString(String path) {
		return _settings.getProperty(path);
	}

	/**
	 * The setting's value as a number, or 0 when the file does not have it.
	 */
	public int getInteger(String path) {
		String value = getString(path);
		// Surrounding spaces are trimmed, so " 30 " gives 30; text that is not a whole number,
		// such as 3.5, throws NumberFormatException.
		return value == null ? 0 : Integer.parseInt(value.trim());
	}
}
