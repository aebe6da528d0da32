/*
 * An empty injectable singleton with no state and no behavior.
 */
package com.tordabex.walsworth.utils;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Injected into content; nothing calls a member of it yet.
 */
@Singleton
public class ActivityLifecycleService {

	@Inject
	public ActivityLifecycleService() { }
}
