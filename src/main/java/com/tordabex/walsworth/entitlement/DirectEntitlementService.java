/*
 * Asks the configured direct entitlement endpoint for an auth token. getToken picks how to send
 * the credentials from the DirectEntitlementVersion setting and adds app and device identifiers as
 * name-value pairs. It opens a connection through HttpUtils to the SignInWithCredentials path and
 * passes a successful body to DirectEntitlementParser. Missing input, a missing endpoint, no
 * connection and non-success status are logged and reported through the returned response, while
 * connection and parser exceptions propagate to the caller.
 */
package com.tordabex.walsworth.entitlement;

import com.google.common.base.Strings;
import com.tordabex.walsworth.configuration.SettingsService;
import com.tordabex.walsworth.debug.log.DpsLog;
import com.tordabex.walsworth.debug.log.DpsLogCategory;
import com.tordabex.walsworth.signal.SignalFactory;
import com.tordabex.walsworth.utils.DeviceUtils;
import com.tordabex.walsworth.utils.HttpUtils;
import com.tordabex.walsworth.utils.UriUtils;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.http.Header;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicNameValuePair;

/**
 * Issue direct entitlement requests.
 */
@Singleton
public class DirectEntitlementService {

	private SettingsService _settingsService;
	private DeviceUtils _deviceUtils;
	private DirectEntitlementParser _xmlParser;
	private HttpUtils _httpUtils;
	
	@Inject
	public DirectEntitlementService(SignalFactory signalFactory,
									HttpUtils httpUtils,
									SettingsService settingsService,
									DeviceUtils deviceUtils,
									DirectEntitlementParser xmlParser) {
		_httpUtils = httpUtils;
		_settingsService = settingsService;
		_deviceUtils = deviceUtils;
		_xmlParser = xmlParser;
	}

	/**
	 * Obtain an auth token for the given credentials from the direct entitlement server.
	 * 
	 * @throws Exception
	 */
	public DirectEntitlementResponse getToken(String username, String password) throws Exception {
		HttpURLConnection connection = null;
		String httpMethod;
		String payload;
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		// This default, with httpResponseCode -1 and a null token, is returned whenever no request
		// is made or no connection is available.
		DirectEntitlementResponse response = new DirectEntitlementResponse();

		if (!Strings.isNullOrEmpty(username) && !Strings.isNullOrEmpty(password)) {
			
			// The defaults are a GET with no body. Version 1 adds the credentials as pairs, and
			// version 2 switches to a POST with an escaped XML body. Any other version keeps both
			// defaults and adds no credentials.
			httpMethod = "GET";
			payload = null;

			int directEntitlementVersion = _settingsService.getInteger("Endpoints/DirectEntitlementVersion");
			
			if (directEntitlementVersion == 1) {
				pairs.add(new BasicNameValuePair("emailAddress", username));
				pairs.add(new BasicNameValuePair("password", password));
			} else if (directEntitlementVersion == 2) {
				httpMethod = "POST";
				payload = _xmlParser.createCredentialsPayload(username, password);
			}
			
			// These identifiers are added for every version, after any credential pairs.
			pairs.add(new BasicNameValuePair("appId", _deviceUtils.getApplicationId()));
			pairs.add(new BasicNameValuePair("appVersion", _deviceUtils.getMarketingVersion()));
			pairs.add(new BasicNameValuePair("uuid", _deviceUtils.getDeviceId()));

			try {
				String endpoint = _settingsService.getString("Endpoints/DirectEntitlement");

				if (!Strings.isNullOrEmpty(endpoint)) {

					List<Header> headers = new ArrayList<Header>();
					headers.add(new BasicHeader("Accept", "application/xml"));

					connection = _httpUtils.createConnection(
							UriUtils.combinePathParts(endpoint, "/SignInWithCredentials"),
							pairs,
							payload,
							headers,
							"application/xml",
							httpMethod,
							0L);

					if (connection != null) {
						connection.connect();

						int statusCode = connection.getResponseCode();
						// On a non-success status the code is stored in the default response, so a
						// caller sees, for example, 401 with a null token.
						if (HttpUtils.isHttpSuccessful(statusCode)) {
							// The parser closes this stream itself.
							response = _xmlParser.parseSignInResponse(connection.getInputStream());
						} else {
							response.httpResponseCode = statusCode;
							DpsLog.e(DpsLogCategory.ENTITLEMENT,
									"Unsuccessful response code [%d]" + " received from direct entitlement server.",
									statusCode);
						}
					} else {
						DpsLog.e(DpsLogCategory.ENTITLEMENT, "no connection available for host: %s", endpoint);
					}
				} else {
					DpsLog.e(DpsLogCategory.ENTITLEMENT,
							"direct entitlement endpoint setting is null or empty, so no direct entitlement was attempted.");
				}

			} finally {

				// The connection is disconnected even when connect, getResponseCode or parsing
				// throws.
				if (connection != null) {
					connection.disconnect();
				}
			}
			// Keeps the return value non-null for callers in every path.
			if (response == null)
				response = new DirectEntitlementResponse();

		} else {
			DpsLog.e(DpsLogCategory.ENTITLEMENT, "username or password was null or empty");
		}

		return response;
	}

}
