/*
 * Makes a new, empty Signal on every call, so no two owners share handlers.
 */
package com.tordabex.walsworth.signal;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Makes the signals of the app's models and content.
 */
@Singleton
public class SignalFactory {

	@Inject
	public SignalFactory() { }

	public <T> Signal<T> createSignal() {
		return new Signal<T>();
	}
}
