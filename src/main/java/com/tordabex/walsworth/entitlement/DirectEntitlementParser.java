/*
 * Builds the XML credentials body for a sign-in request and reads the server's XML sign-in reply
 * into a DirectEntitlementResponse. createCredentialsPayload escapes each value with Guava's XML
 * content escaper and sends null as empty text. parseSignInResponse pulls events until the first
 * end tag it meets. It copies the result tag's attributes and the authToken text, skips other
 * tags, and always closes the stream.
 */
package com.tordabex.walsworth.entitlement;

import com.google.common.escape.Escaper;
import com.google.common.xml.XmlEscapers;
import com.tordabex.walsworth.utils.BaseXmlParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Service which parses direct entitlement responses.
 */
@Singleton
public class DirectEntitlementParser extends BaseXmlParser {

	@Inject
	DirectEntitlementParser() {
		super();
	}

	public String createCredentialsPayload(String username, String password) throws DirectEntitlementParserException {
		String payload;
		Escaper escaper = XmlEscapers.xmlContentEscaper();

		// A null locale applies no localization; only %s is used here, so the output is the same
		// in any locale.
		payload = String.format((Locale) null,
				"<credentials><emailAddress>%s</emailAddress><password>%s</password></credentials>",
				escaper.escape(username == null ? "" : username),
				escaper.escape(password == null ? "" : password));

		return payload;
	}

	public DirectEntitlementResponse parseSignInResponse(InputStream in) throws DirectEntitlementParserException {

		DirectEntitlementResponse entitlementResponse = new DirectEntitlementResponse();

		// A null stream returns the default response, with code -1 and a null token and error
		// code.
		if (in != null) {
			try {
				XmlPullParser xmlPullParser = createParser(in);

				// The loop stops at the first END_TAG returned by next(), so each child tag must
				// be fully consumed by the calls below, or its end tag would end parsing early.
				while (xmlPullParser.next() != XmlPullParser.END_TAG) {

					if (xmlPullParser.getEventType() == XmlPullParser.START_TAG) {
						String name = xmlPullParser.getName();

						if (name.equals("result")) {

							// A missing attribute gives null, and Integer.parseInt(null) throws
							// NumberFormatException, which is wrapped below.
							entitlementResponse.httpResponseCode = Integer.parseInt(
									xmlPullParser.getAttributeValue(null, "httpResponseCode"));
							entitlementResponse.errorCode = xmlPullParser.getAttributeValue(null, "errorCode");

						} else if (name.equals("authToken")) {
							entitlementResponse.token = readXmlTextNoFail(xmlPullParser);
						} else {
							skipTag(xmlPullParser);
						}
					}
				}

			} catch (IOException e) {
				throw new DirectEntitlementParserException(e);
			} catch (XmlPullParserException e) {
				throw new DirectEntitlementParserException(e);
			} catch (NumberFormatException e) {
				throw new DirectEntitlementParserException(e);
			} finally {
				// The stream is closed on success and on failure, and any error from close is
				// dropped.
				if (in != null) {
					try {
						in.close();
					} catch (Exception ignored) {
					}
				}
			}
		}
		return entitlementResponse;
	}
}
