/*
 * Decides whether the caller is on the UI thread by comparing the calling thread's Looper with the
 * main Looper. A Handler bound to the main Looper hands work over to that thread.
 * getNamedThreadFactory is separate and numbers the threads it creates.
 */
package com.tordabex.walsworth.utils.concurrent;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Tells whether the caller is on the UI thread and runs work there.
 */
@Singleton
public class ThreadUtils {

	/**
	 * The handler is bound to the main looper, so its posts land on the UI thread whichever thread
	 * built this object.
	 */
	private final Handler _mainHandler = new Handler(Looper.getMainLooper());

	@Inject
	public ThreadUtils() { }

	public boolean isMainThread() {
		// A thread with no Looper gives null, which never equals the main looper, so such a thread
		// counts as off the UI thread.
		return Looper.myLooper() == Looper.getMainLooper();
	}

	/**
	 * Runs the runnable at once on the UI thread, or posts it there from any other thread.
	 */
	public void runOnUiThread(Runnable runnable) {
		if (isMainThread()) {
			// On the UI thread the work finishes before this method returns. From any other thread
			// it runs later, in the order of posts.
			runnable.run();
		} else {
			_mainHandler.post(runnable);
		}
	}

	/**
	 * Threads from this factory are named after the given name and their number, as "name-1".
	 */
	public static ThreadFactory getNamedThreadFactory(final String name) {
		// Each factory has its own counter, so each one starts at 1. incrementAndGet keeps names
		// unique even when threads are made at the same time.
		final AtomicInteger count = new AtomicInteger();
		return new ThreadFactory() {
			@Override
			public Thread newThread(Runnable runnable) {
				return new Thread(runnable, name + "-" + count.incrementAndGet());
			}
		};
	}
}
