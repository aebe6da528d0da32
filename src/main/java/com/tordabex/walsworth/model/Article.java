/*
 * Holds an article's fixed name and trust flag, plus a one-shot anchor that a navigation sets and
 * the next read uses up.
 */
package com.tordabex.walsworth.model;

/**
 * An article of a folio: its name, the anchor that navigation asked it to open at, and whether
 * its HTML content is trusted with the reading bridge.
 */
public class Article {

	private final String _name;
	private final boolean _trustedContent;
	/**
	 * Null means no anchor; calling setNamedAnchor with null clears an earlier one.
	 */
	private String _namedAnchor = null;

	public Article(String name, boolean trustedContent) {
		_name = name;
		_trustedContent = trustedContent;
	}

	public String getName() {
		return _name;
	}

	public boolean isTrustedContent() {
		return _trustedContent;
	}

	public void setNamedAnchor(String namedAnchor) {
		_namedAnchor = namedAnchor;
	}

	/**
	 * The anchor is used once: it is cleared as it is read.
	 */
	public String getAndResetNamedAnchor() {
		// After setNamedAnchor("top"), the first call returns "top" and the next returns null
		// until the anchor is set again.
		String namedAnchor = _namedAnchor;
		_namedAnchor = null;
		return namedAnchor;
	}
}
