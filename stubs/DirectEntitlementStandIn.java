/*
 * Stand-in for the direct entitlement sign-in server, which can't be had here. Written from the
 * app's callers (DirectEntitlementService, DirectEntitlementParser): it answers
 * /SignInWithCredentials for version 1 (GET with emailAddress and password pairs) and version 2
 * (POST of <credentials><emailAddress/><password/></credentials>) for the one account given.
 * Start: java stubs/DirectEntitlementStandIn.java <port> <emailAddress> <password>
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

public class DirectEntitlementStandIn {

	public static void main(String[] args) throws IOException {
		String account = args[1], secret = args[2];
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
		server.createContext("/SignInWithCredentials", exchange -> {
			Map<String, String> credentials = "POST".equals(exchange.getRequestMethod())
					? readBody(exchange) : readQuery(exchange.getRequestURI().getRawQuery());
			String email = credentials.get("emailAddress"), password = credentials.get("password");
			if (email == null || password == null) {
				answer(exchange, 400, "<error>credentials missing</error>");
			} else if (email.equals(account) && password.equals(secret)) {
				answer(exchange, 200, "<result httpResponseCode=\"200\"><authToken>" + UUID.randomUUID()
						+ "</authToken></result>");
			} else {
				answer(exchange, 200, "<result httpResponseCode=\"401\" errorCode=\"InvalidCredentials\"/>");
			}
		});
		server.start();
		System.out.println("Direct entitlement stand-in on http://localhost:" + args[0]);
	}

	private static Map<String, String> readQuery(String query) {
		Map<String, String> pairs = new HashMap<>();
		for (String pair : query == null ? new String[0] : query.split("&")) {
			String[] parts = pair.split("=", 2);
			pairs.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
					parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
		}
		return pairs;
	}

	private static Map<String, String> readBody(HttpExchange exchange) {
		Map<String, String> credentials = new HashMap<>();
		try {
			Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(exchange.getRequestBody());
			for (String name : new String[] { "emailAddress", "password" }) {
				if (document.getElementsByTagName(name).getLength() > 0) {
					credentials.put(name, document.getElementsByTagName(name).item(0).getTextContent());
				}
			}
		} catch (Exception e) {
			// A body that is not XML holds no credentials.
		}
		return credentials;
	}

	private static void answer(HttpExchange exchange, int status, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/xml");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
