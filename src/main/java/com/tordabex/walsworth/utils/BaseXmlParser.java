/*
 * Gives subclasses a namespace-unaware pull parser over an input stream, plus two helpers that
 * move it on from a start tag. One helper returns the element's text, and the other discards the
 * element whole. skipTag always leaves the parser on the matching end tag. readXmlTextNoFail does
 * so for an element that holds only text.
 */
package com.tordabex.walsworth.utils;

import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * What the app's XML parsers share: a pull parser over a stream and the reading of elements.
 */
public class BaseXmlParser {

	/**
	 * A parser at the start of the document: its first next() meets the root element.
	 */
	protected XmlPullParser createParser(InputStream in) throws XmlPullParserException {
		XmlPullParser parser = Xml.newPullParser();
		// With namespace processing off, prefixed names are kept as written.
		parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
		// A null encoding lets the parser detect the encoding from the stream.
		parser.setInput(in, null);
		return parser;
	}

	/**
	 * Reads the text of the element that the parser is at, through its end tag. An element with no
	 * text gives null.
	 */
	protected String readXmlTextNoFail(XmlPullParser parser) throws IOException, XmlPullParserException {
		String result = null;
		// For <title>Hi</title>, next gives TEXT "Hi" and nextTag moves to </title>. For <title/>,
		// next gives END_TAG at once and null is returned. nextTag throws if anything other than
		// whitespace and a tag follows the text.
		if (parser.next() == XmlPullParser.TEXT) {
			result = parser.getText();
			parser.nextTag();
		}
		return result;
	}

	/**
	 * Skips the element that the parser is at, with all it holds, through its end tag.
	 */
	protected void skipTag(XmlPullParser parser) throws IOException, XmlPullParserException {
		// Depth counts the open elements, starting with the one the parser is at. For <a><b/></a>,
		// <b> raises it to 2, and </b> and </a> bring it back to 0, leaving the parser on </a>.
		int depth = 1;
		while (depth > 0) {
			switch (parser.next()) {
				case XmlPullParser.START_TAG:
					depth++;
					break;
				case XmlPullParser.END_TAG:
					depth--;
					break;
				case XmlPullParser.END_DOCUMENT:
					// next keeps returning END_DOCUMENT on a truncated document, so without this
					// case the loop would never end.
					throw new XmlPullParserException("Unexpected end of document");
			}
		}
	}
}
