/*
 * Reports the app's identity: its package name, its installed version name and a random device id
 * kept in private shared preferences.
 */
package com.tordabex.walsworth.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.tordabex.walsworth.debug.log.DpsLog;
import com.tordabex.walsworth.debug.log.DpsLogCategory;

import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * What the app tells servers about itself and the device.
 */
@Singleton
public class DeviceUtils {

	/**
	 * The preference file and key where the id is stored. Changing either makes existing installs
	 * create a new id.
	 */
	private static final String PREFERENCES = "device";
	private static final String DEVICE_ID = "deviceId";

	private final Context _context;

	@Inject
	public DeviceUtils(Context context) {
		_context = context;
	}

	public String getApplicationId() {
		return _context.getPackageName();
	}

	/**
	 * The version name of the installed app, or null when the package manager does not know it.
	 */
	public String getMarketingVersion() {
		try {
			// Flag 0 asks for no extra package data, since only versionName is read.
			return _context.getPackageManager().getPackageInfo(_context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			DpsLog.e(DpsLogCategory.APPLICATION, e);
			return null;
		}
	}

	/**
	 * A random id made on first use and kept for as long as the app stays installed.
	 */
	public synchronized String getDeviceId() {
		// The method is synchronized so that two first calls cannot each create and store a
		// different id.
		SharedPreferences preferences = _context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
		String deviceId = preferences.getString(DEVICE_ID, null);
		if (deviceId == null) {
			deviceId = UUID.randomUUID().toString();
			// apply writes to disk in the background, but the in-memory preferences already hold
			// the id, so a later call in the same process reads the same value.
			preferences.edit().putString(DEVICE_ID, deviceId).apply();
		}
		return deviceId;
	}
}
