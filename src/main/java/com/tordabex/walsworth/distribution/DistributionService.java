/*
 * A singleton AuthenticationProvider with no members, built by the graph through its injected
 * constructor.
 */
package com.tordabex.walsworth.distribution;

import com.tordabex.walsworth.auth.AuthenticationProvider;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The authentication provider of the content viewer.
 */
@Singleton
public class DistributionService implements AuthenticationProvider {

	@Inject
	public DistributionService() { }
}
