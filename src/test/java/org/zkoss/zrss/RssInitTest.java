/*
 * Runs RssInit.doInit over three links, the middle one missing, passing the first argument once as
 * a comma-joined string and once as a String array, and checks the page variables it sets.
 */
package org.zkoss.zrss;

import static org.junit.Assert.*;

import java.util.List;

import org.junit.Test;
import org.zkoss.zk.ui.Page;

public class RssInitTest {
	@Test
	public void putsFeedsOnPage() throws Exception {
		FeedServer server = FeedServer.withFeeds();
		String[] urls = { server.url("/rss.xml"), server.url("/missing.xml"), server.url("/atom.xml") };
		try {
			for (Object arg : new Object[] { String.join(",", urls), urls }) {
				Page page = new Page();
				new RssInit().doInit(page, new Object[] { arg });
				List<RssFeed> feeds = (List<RssFeed>) page.getVariable("feeds");
				assertEquals(3, feeds.size());
				assertEquals("Test News", feeds.get(0).getFeedTitle());
				// A failed link keeps its slot as null, so positions still match the links.
				assertNull(feeds.get(1));
				assertEquals("Test Atom", feeds.get(2).getFeedTitle());
				List<String> errors = (List<String>) page.getVariable("feedErrors");
				assertEquals(1, errors.size());
				assertTrue(errors.get(0).startsWith("404"));
				assertEquals(server.url("/news/1"), page.getVariable("defult"));
			}
		} finally {
			server.stop();
		}
	}
}
