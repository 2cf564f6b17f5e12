/*
 * Runs the Test program with the JVM's HTTP proxy pointed at a FeedServer, so its request for the
 * sample feed is served locally, and checks what it prints.
 */
package org.zkoss.zrss;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

public class TestProgramTest {
	@Test
	public void printsServedFeed() throws Exception {
		FeedServer server = new FeedServer();
		// FeedServer keys bodies by request path, and a proxied request's absolute URI still
		// yields the plain path.
		server.bodies.put("/webattack.xml",
				Files.readAllBytes(Paths.get("stubs/feeds/www.webattack.com/webattack.xml")));
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.port));
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			org.zkoss.zrss.Test.main(new String[0]);
		} finally {
			// Restoring System.out and clearing the proxy settings keeps later tests off this
			// server.
			System.setOut(out);
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
			server.stop();
		}
		String text = printed.toString("UTF-8");
		assertTrue(text.contains("Title: WebAttack sample"));
		assertTrue(text.contains("First sample item"));
		assertTrue(text.contains("Third sample item"));
		assertEquals(1, text.split("HTTP CONNECTION INFO: 200").length - 1);
	}
}
