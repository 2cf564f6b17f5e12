/*
 * Drives RssBinder.lookUpFeed against a FeedServer that is rebuilt for each test. It checks how
 * RSS and ATOM fields map onto RssFeed and RssFeedEntry, which exception each failure raises, and
 * how the response code, User-Agent, a caller's connection and an HttpExceptionListener are
 * handled.
 */
package org.zkoss.zrss;

import static org.junit.Assert.*;

import com.sun.syndication.io.FeedException;

import java.io.FileNotFoundException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class RssBinderTest {
	private FeedServer server;
	private RssBinder binder = new RssBinder();

	@Before
	public void start() throws Exception {
		server = FeedServer.withFeeds();
		// An HTML page the server answers with 200, so the lookup fails in parsing rather than in
		// HTTP.
		server.put("/page.html", "<html><body>no feed</body></html>");
	}

	@After
	public void stop() {
		server.stop();
	}

	@Test
	public void readsRssFeed() throws Exception {
		binder.setUserAgent("zrss-test");
		RssFeed feed = binder.lookUpFeed(server.url("/rss.xml"));
		assertEquals(200, binder.getCurrentHttpResponseCode());
		// The server records the latest request's User-Agent, showing that setUserAgent reaches
		// the request header.
		assertEquals("zrss-test", server.userAgent);
		assertEquals("Test News", feed.getFeedTitle());
		assertEquals(server.url("/news/"), feed.getFeedLink());
		assertEquals("News for tests", feed.getFeedDesc());
		assertEquals("Copyright 2026 Test", feed.getCopyright());
		assertEquals("rss_2.0", feed.getFeedType());
		List<RssFeedEntry> entries = feed.getFeedEntries();
		assertEquals(2, entries.size());
		RssFeedEntry first = entries.get(0);
		assertEquals("First", first.getTitle());
		assertEquals(server.url("/news/1"), first.getLink());
		// Date.UTC counts years from 1900 and months from zero, so this matches the first item's
		// pubDate read as UTC.
		assertEquals(new Date(Date.UTC(126, 11, 1, 10, 0, 0)), first.getPublishedDate());
		assertEquals("<b>One</b>", first.getDescValue());
		assertEquals("text/html", first.getDescType());
		assertEquals("Second", entries.get(1).getTitle());
		RssFeed copy = (RssFeed) ((ZFeedImpl) feed).clone();
		assertEquals("Test News", copy.getFeedTitle());
		assertEquals(2, copy.getFeedEntries().size());
	}

	@Test
	public void readsAtomFeed() throws Exception {
		RssFeed feed = binder.lookUpFeed(server.url("/atom.xml"));
		assertEquals("atom_1.0", feed.getFeedType());
		assertEquals("Test Atom", feed.getFeedTitle());
		assertEquals(server.url("/"), feed.getFeedLink());
		assertEquals("Atom for tests", feed.getFeedDesc());
		assertEquals("CC", feed.getCopyright());
		RssFeedEntry entry = feed.getFeedEntries().get(0);
		assertEquals("Entry", entry.getTitle());
		assertEquals(server.url("/e1"), entry.getLink());
		assertEquals(new Date(Date.UTC(126, 11, 3, 10, 0, 0)), entry.getUpdatedDate());
		assertEquals("Sum", entry.getDescValue());
		assertEquals("html", entry.getDescType());
	}

	@Test
	public void throwsWhatFailed() throws Exception {
		// A good lookup first sets the code to 200, so each -1 check below shows that a failure
		// resets it.
		binder.lookUpFeed(server.url("/rss.xml"));
		try {
			// A 404 surfaces from HttpURLConnection as FileNotFoundException.
			binder.lookUpFeed(server.url("/missing.xml"));
			fail();
		} catch (FileNotFoundException e) {
			assertEquals(-1, binder.getCurrentHttpResponseCode());
		}
		try {
			binder.lookUpFeed(server.url("/page.html"));
			fail();
		} catch (FeedException e) {
			assertEquals(-1, binder.getCurrentHttpResponseCode());
		}
		try {
			binder.lookUpFeed("no url");
			fail();
		} catch (MalformedURLException e) {
		}
	}

	@Test
	public void readsThroughCallersConnection() throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(server.url("/atom.xml")).openConnection();
		// The string is not a URL, so the feed can only have been read through the given
		// connection.
		assertEquals("Test Atom", binder.lookUpFeed("no url", conn).getFeedTitle());
	}

	@Test
	public void listenerReceivesFailure() throws Exception {
		// One-slot arrays let the anonymous listener hand values out, since it can only capture
		// final locals.
		final HttpURLConnection[] conn = new HttpURLConnection[1];
		final Exception[] ex = new Exception[1];
		assertNull(binder.lookUpFeed(server.url("/missing.xml"), new HttpExceptionListener() {
			public void handleException(HttpURLConnection c, Exception e) {
				conn[0] = c;
				ex[0] = e;
			}
		}));
		assertEquals(404, conn[0].getResponseCode());
		assertTrue(ex[0] instanceof FileNotFoundException);
		// The cast picks the listener overload, which a bare null would leave ambiguous with the
		// HttpURLConnection one; a null listener still yields null rather than throwing.
		assertNull(binder.lookUpFeed(server.url("/missing.xml"), (HttpExceptionListener) null));
	}
}
