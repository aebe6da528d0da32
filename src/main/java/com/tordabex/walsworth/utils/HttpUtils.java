/*
 * Builds HTTP connections for the app. createConnection first asks NetworkUtils whether the device
 * is online. It then URL-encodes the pairs into a query string, sets the method and headers, and,
 * when there is a payload, writes it as a fixed-length UTF-8 body before returning the connection.
 * isHttpSuccessful judges the status code that callers read from that connection afterwards.
 */
package com.tordabex.walsworth.utils;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.http.Header;
import org.apache.http.NameValuePair;

/**
 * Opens the app's HTTP connections.
 */
@Singleton
public class HttpUtils {

	private final NetworkUtils _networkUtils;

	@Inject
	public HttpUtils(NetworkUtils networkUtils) {
		_networkUtils = networkUtils;
	}

	/**
	 * An HttpURLConnection to the url with the pairs as its query string, the headers and the
	 * method; a payload is written as its body in the content type. Null while the device is
	 * offline. No caller gives the last argument a meaning: all pass 0.
	 */
	public HttpURLConnection createConnection(String url, List<NameValuePair> pairs, String payload,
			List<Header> headers, String contentType, String method, long unused) throws IOException {
		// Being offline gives null rather than an exception, so every caller has to check for null
		// before it uses the connection.
		if (!_networkUtils.isOnline()) {
			return null;
		}

		StringBuilder query = new StringBuilder();
		for (NameValuePair pair : pairs) {
			// The separator is left off before the first pair. For example, pairs a=1 and b="x y"
			// give "a=1&b=x+y", because URLEncoder turns a space into a plus sign.
			query.append(query.length() == 0 ? "" : "&")
					.append(URLEncoder.encode(pair.getName(), "UTF-8"))
					.append('=')
					.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
		}
		// With no pairs the url is used unchanged, so it gets no trailing "?".
		String fullUrl = query.length() == 0 ? url : url + "?" + query;

		HttpURLConnection connection = (HttpURLConnection) new URL(fullUrl).openConnection();
		connection.setRequestMethod(method);
		for (Header header : headers) {
			connection.setRequestProperty(header.getName(), header.getValue());
		}
		if (payload != null) {
			byte[] body = payload.getBytes(StandardCharsets.UTF_8);
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", contentType);
			// Fixed-length streaming sends the exact byte count and avoids buffering the body. It
			// has to be set before the output stream is opened.
			connection.setFixedLengthStreamingMode(body.length);
			// Opening the output stream starts the request, so the method, headers and content
			// type must all be set above this point. try-with-resources closes the stream once the
			// body is written.
			try (OutputStream out = connection.getOutputStream()) {
				out.write(body);
			}
		}
		return connection;
	}

	public static boolean isHttpSuccessful(int statusCode) {
		// Only 2xx counts as success: 200 and 204 pass, while 199 and 304 do not.
		return statusCode >= 200 && statusCode < 300;
	}
}
