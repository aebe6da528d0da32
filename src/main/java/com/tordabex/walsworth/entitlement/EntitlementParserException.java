/*
 * Checked exception that carries the underlying cause of an entitlement parsing failure.
 */
package com.tordabex.walsworth.entitlement;

/**
 * Exception class for EntitlementParser
 */
public class EntitlementParserException extends Exception {
	private static final long serialVersionUID = 1L;

	public EntitlementParserException(Throwable e) {
        super(e);
    }
}
