/*
 * Reports connectivity by asking the injected ConnectivityManager for its active network.
 * HttpUtils and UriUtils use the answer to decide whether network work can be tried.
 */
package com.tordabex.walsworth.utils;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Tells whether the device is online, from the module's ConnectivityManager.
 */
@Singleton
public class NetworkUtils {

	private final ConnectivityManager _connectivityManager;

	@Inject
	public NetworkUtils(ConnectivityManager connectivityManager) {
		_connectivityManager = connectivityManager;
	}

	public boolean isOnline() {
		NetworkInfo networkInfo = _connectivityManager.getActiveNetworkInfo();
		// When there is no active network the manager gives null, and that counts as offline.
		return networkInfo != null && networkInfo.isConnected();
	}
}
