/*
 * A singleton AuthenticationProvider with no members yet, built by the graph through its injected
 * constructor.
 */
package com.tordabex.walsworth.entitlement;

import com.tordabex.walsworth.auth.AuthenticationProvider;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The authentication provider of the app, unless it is the content viewer.
 */
@Singleton
public class EntitlementService implements AuthenticationProvider {

	@Inject
	public EntitlementService() { }
}
