/*
 * Integration tests of DirectEntitlementService and DirectEntitlementParser. A separate Java
 * process is run from a source file under stubs/ on port 8087 and given the expected credentials.
 * Sign-ins go through the app's graph, with the DirectEntitlementVersion setting switched on each
 * call. The parser tests feed text directly and need no network.
 */
package com.tordabex.walsworth.entitlement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.tordabex.walsworth.ApplicationModuleTest;
import com.tordabex.walsworth.MainApplication;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dagger.ObjectGraph;

/**
 * Signs in through the app's graph against the stand-in of stubs/, started on the shipped port.
 */
@RunWith(RobolectricTestRunner.class)
public class DirectEntitlementServiceTest {

	/**
	 * The credentials contain &, < and >, so the XML escaping shown in
	 * credentialsPayloadEscapesMarkup is exercised end to end.
	 */
	private static final String USER = "reader&co@example.com";
	private static final String PASSWORD = "p<a>&ss";
	private static Process _standIn;

	@BeforeClass
	public static void startStandIn() throws Exception {
		// Launches the source file directly with the running JVM's java launcher. basedir, when
		// set, locates the stubs folder. inheritIO sends the process's output to the test log.
		_standIn = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
				new File(System.getProperty("basedir", "."), "stubs/DirectEntitlementStandIn.java").getPath(),
				"8087", USER, PASSWORD).inheritIO().start();
		// Tries the port every 100 ms, up to 301 times. It rethrows the last connection error if
		// the process has exited or the tries run out.
		for (int i = 0; ; i++) {
			try (Socket socket = new Socket("localhost", 8087)) {
				return;
			} catch (IOException e) {
				if (i == 300 || !_standIn.isAlive()) {
					throw e;
				}
				Thread.sleep(100);
			}
		}
	}

	@AfterClass
	public static void stopStandIn() throws Exception {
		// waitFor after destroy ensures the process has ended, and its port is free, before the
		// next test class runs.
		_standIn.destroy();
		_standIn.waitFor();
	}

	private static DirectEntitlementResponse signIn(String version, String password) throws Exception {
		ObjectGraph graph = MainApplication.getApplication().getApplicationGraph();
		// The setting is changed on the app's shared graph and stays for later tests, so every
		// sign-in sets it again.
		ApplicationModuleTest.setSetting(graph, "Endpoints/DirectEntitlementVersion", version);
		return graph.get(DirectEntitlementService.class).getToken(USER, password);
	}

	@Test
	public void eachSignInGetsAFreshTokenInBothVersions() throws Exception {
		for (String version : new String[] { "1", "2" }) {
			DirectEntitlementResponse first = signIn(version, PASSWORD);
			DirectEntitlementResponse second = signIn(version, PASSWORD);
			assertEquals(200, first.httpResponseCode);
			assertNotNull(first.token);
			assertNotNull(second.token);
			// Two sign-ins with the same credentials must return different tokens, in both
			// versions.
			assertNotEquals(first.token, second.token);
		}
	}

	@Test
	public void wrongPasswordGivesTheErrorCode() throws Exception {
		DirectEntitlementResponse response = signIn("1", "wrong");
		assertEquals(401, response.httpResponseCode);
		// A refused sign-in keeps the status and the server's error code, and has no token.
		assertEquals("InvalidCredentials", response.errorCode);
		assertNull(response.token);
	}

	@Test
	public void failedStatusGivesTheStatusAndNoToken() throws Exception {
		// Any other version sends no credentials, which the server refuses with 400.
		DirectEntitlementResponse response = signIn("3", PASSWORD);
		assertEquals(400, response.httpResponseCode);
		assertNull(response.token);
	}

	@Test
	public void emptyPasswordMakesNoRequest() throws Exception {
		DirectEntitlementResponse response = signIn("2", "");
		// A status of -1 with no error code marks a response produced without any status being
		// read from a server.
		assertEquals(-1, response.httpResponseCode);
		assertNull(response.errorCode);
	}

	@Test(expected = DirectEntitlementParserException.class)
	public void malformedAnswerRaisesParserException() throws Exception {
		// The authToken element is never closed, so the text is not well-formed XML and parsing
		// has to raise DirectEntitlementParserException.
		String answer = "<result httpResponseCode=\"200\"><authToken>t</result>";
		MainApplication.getApplication().getApplicationGraph().get(DirectEntitlementParser.class)
				.parseSignInResponse(new ByteArrayInputStream(answer.getBytes(StandardCharsets.UTF_8)));
	}

	@Test
	public void credentialsPayloadEscapesMarkup() throws Exception {
		// Element text is escaped: & becomes &amp;, and < and > become &lt; and &gt;.
		assertEquals("<credentials><emailAddress>a&amp;b</emailAddress><password>&lt;p&gt;</password></credentials>",
				MainApplication.getApplication().getApplicationGraph().get(DirectEntitlementParser.class)
						.createCredentialsPayload("a&b", "<p>"));
	}
}
