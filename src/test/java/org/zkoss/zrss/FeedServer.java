package org.zkoss.zrss;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Serves the tests' files from 127.0.0.1: each path answers the body put for it, anything else
 * answers 404.
 */
class FeedServer {
	/**
	 * Keyed by request path, without host or query. Tests add bodies while the server runs, and
	 * its own threads read them, so the map must be concurrent.
	 */
	final Map<String, byte[]> bodies = new ConcurrentHashMap<String, byte[]>();
	/** The User-Agent of the latest request. */
	volatile String userAgent;
	final int port;
	private final HttpServer server;

	FeedServer() throws IOException {
		// Port 0 takes any free port, so several servers can run side by side. Binding to loopback
		// keeps the server off the network.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			userAgent = ex.getRequestHeaders().getFirst("User-Agent");
			byte[] body = bodies.get(ex.getRequestURI().getPath());
			// A length of -1 means no body, which is what a 404 sends here.
			ex.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			if (body != null)
				ex.getResponseBody().write(body);
			ex.close();
		});
		server.start();
		port = server.getAddress().getPort();
	}

	/** @return a server with RSS at /rss.xml and ATOM at /atom.xml */
	static FeedServer withFeeds() throws IOException {
		FeedServer server = new FeedServer();
		server.put("/rss.xml", RSS);
		server.put("/atom.xml", ATOM);
		return server;
	}

	/** @return the link to the path on this server */
	String url(String path) {
		return "http://127.0.0.1:" + port + path;
	}

	/** Serves the text, with each BASE in it replaced by this server's link. */
	void put(String path, String text) throws IOException {
		bodies.put(path, text.replace("BASE", url("")).getBytes("UTF-8"));
	}

	void stop() {
		server.stop(0);
	}

	static final String RSS = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><rss version=\"2.0\"><channel>"
			+ "<title>Test News</title><link>BASE/news/</link><description>News for tests</description>"
			+ "<copyright>Copyright 2026 Test</copyright>"
			+ "<image><url>BASE/logo.gif</url><title>Test News</title><link>BASE/news/</link></image>"
			+ "<item><title>First</title><link>BASE/news/1</link><description>&lt;b&gt;One&lt;/b&gt;</description>"
			+ "<pubDate>Tue, 01 Dec 2026 10:00:00 GMT</pubDate></item>"
			+ "<item><title>Second</title><link>BASE/news/2</link><description>Two</description>"
			+ "<pubDate>Wed, 02 Dec 2026 10:00:00 GMT</pubDate></item></channel></rss>";

	static final String ATOM = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><feed xmlns=\"http://www.w3.org/2005/Atom\">"
			+ "<title>Test Atom</title><link href=\"BASE/\"/><id>urn:test</id><subtitle>Atom for tests</subtitle>"
			+ "<updated>2026-12-03T10:00:00Z</updated><rights>CC</rights>"
			+ "<entry><title>Entry</title><link href=\"BASE/e1\"/><id>urn:e1</id>"
			+ "<updated>2026-12-03T10:00:00Z</updated><summary type=\"html\">Sum</summary></entry></feed>";
}
