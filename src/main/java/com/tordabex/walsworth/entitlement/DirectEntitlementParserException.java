/*
 * Checked exception wrapping the I/O, XML or number-format failure raised while parsing a sign-in
 * reply.
 */
package com.tordabex.walsworth.entitlement;

public class DirectEntitlementParserException extends Exception {
	private static final long serialVersionUID = 1L;

	public DirectEntitlementParserException(Throwable e) {
		super(e);
	}
}
