/*
 * Plain mutable holder for a sign-in result, where -1 and null mean "not set".
 */
package com.tordabex.walsworth.entitlement;

public class DirectEntitlementResponse {

	public int httpResponseCode = -1;
	public String token = null;
	public String errorCode = null;
	
	public DirectEntitlementResponse() {
	}
}
