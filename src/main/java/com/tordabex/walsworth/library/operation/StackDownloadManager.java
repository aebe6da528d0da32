/*
 * Meets the empty DownloadManager interface. Its constructor takes the application but keeps no
 * reference to it.
 */
package com.tordabex.walsworth.library.operation;

import com.tordabex.walsworth.MainApplication;

/**
 * The app's DownloadManager. It runs no download yet, so it keeps nothing of the application.
 */
public class StackDownloadManager implements DownloadManager {

	public StackDownloadManager(MainApplication application) { }
}
