/*
 * Checks ZFeedImpl's image and icon loading against a FeedServer, and its link fallbacks on a bare
 * SyndFeedImpl.
 */
package org.zkoss.zrss;

import static org.junit.Assert.*;

import com.sun.syndication.feed.synd.SyndFeedImpl;
import com.sun.syndication.feed.synd.SyndLinkImpl;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ZFeedImplTest {
	/**
	 * Small byte arrays served as image bodies; the tests only compare them byte for byte.
	 */
	private static final byte[] GIF = { 'G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0 };
	private static final byte[] ICO = { 0, 0, 1, 0, 1, 0 };
	private FeedServer server;
	private RssBinder binder = new RssBinder();

	@Before
	public void start() throws Exception {
		server = FeedServer.withFeeds();
		server.bodies.put("/logo.gif", GIF);
	}

	@After
	public void stop() {
		server.stop();
	}

	@Test
	public void loadsFeedImage() throws Exception {
		assertArrayEquals(GIF, binder.lookUpFeed(server.url("/rss.xml")).getFeedImage().getByteData());
		// The ATOM feed declares no image, so no image is returned.
		assertNull(binder.lookUpFeed(server.url("/atom.xml")).getFeedImage());
	}

	@Test
	public void loadsIconAtSiteRoot() throws Exception {
		RssFeed feed = binder.lookUpFeed(server.url("/rss.xml"));
		// The icon link is favicon.ico at the root of the feed link's host, dropping the /news/
		// path.
		assertEquals(server.url("/favicon.ico"), feed.getIconLink());
		assertNull(feed.getIcon());
		server.bodies.put("/favicon.ico", ICO);
		// getIcon fetches again rather than keeping the earlier 404 result.
		assertArrayEquals(ICO, feed.getIcon().getByteData());
	}

	@Test
	public void feedWithoutMainLink() {
		SyndFeedImpl site = new SyndFeedImpl();
		ZFeedImpl feed = new ZFeedImpl(site);
		assertNull(feed.getIconLink());
		assertNull(feed.getIcon());
		SyndLinkImpl self = new SyndLinkImpl();
		self.setHref("http://www.mozillazine.org/atom.xml");
		site.setLinks(Collections.singletonList(self));
		// With no main link, getFeedLink falls back to the href from the links list, which is read
		// after construction.
		assertEquals("http://www.mozillazine.org/atom.xml", feed.getFeedLink());
	}

	@Test
	public void iconLinkOfSiteWithoutPath() {
		SyndFeedImpl site = new SyndFeedImpl();
		site.setLink("http://money.cnn.com");
		assertEquals("http://money.cnn.com/favicon.ico", new ZFeedImpl(site).getIconLink());
	}
}
