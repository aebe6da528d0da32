package com.tordabex.walsworth.library.operation;

/**
 * Runs the app's downloads. Nothing calls a member of it yet.
 */
public interface DownloadManager {
}
