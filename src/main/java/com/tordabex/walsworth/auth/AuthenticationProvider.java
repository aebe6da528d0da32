package com.tordabex.walsworth.auth;

/**
 * The service that signs the reader in: DistributionService in the content viewer, else
 * EntitlementService. Nothing calls a member of it yet.
 */
public interface AuthenticationProvider {
}
