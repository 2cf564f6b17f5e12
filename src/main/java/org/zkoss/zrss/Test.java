/*
 * Command-line check of RssBinder: fetches each URL in a fixed list with the throwing lookUpFeed
 * overload, then prints the HTTP status of that lookup, the feed's summary fields and up to three
 * of its entries. A failed lookup prints its stack trace and moves on, so one unreachable feed
 * does not stop the run.
 */
package org.zkoss.zrss;

import java.util.List;

public class Test {
	public static void main(String[] args){
		String[] strs = {
				"http://www.osnews.com/files/recent.rdf",
				"http://www.eclipsecon.org/2007/feeds/atom.xml",
				"http://www.webattack.com/webattack.xml",
				"http://www.mozillazine.org/atom.xml",
				"http://www.osnews.com/files/recent.rdf",
				"http://www.forbes.com/business/index.xml",
				"http://www.cnn.com/rss/money_topstories.rss"
				};
				
				
		RssBinder rss = new RssBinder();
		for(int i=0;i<strs.length;i++){
			RssFeed feed = null;
			try {
				// This overload opens its own connection and rethrows what the lookup caught, so
				// feed is non-null once this block completes.
				feed = rss.lookUpFeed(strs[i]);
			} catch (Exception e) {
				e.printStackTrace();
				continue;
			}
			// Read right after the lookup, since the binder keeps only the status of its latest
			// call.
			System.out.println("HTTP CONNECTION INFO: "+rss.getCurrentHttpResponseCode());
			System.out.println("         link: "+feed.getFeedLink());
			System.out.println("     feedType: "+feed.getFeedType());
			System.out.println("    Copyright: "+feed.getCopyright());
			System.out.println("        Title: "+feed.getFeedTitle());
			System.out.println("  Description: "+feed.getFeedDesc());
			System.out.println("        Image: "+feed.getFeedImage());
			System.out.println("         Icon: "+feed.getIcon());
			List<RssFeedEntry> entries = feed.getFeedEntries();
			// Caps output at three entries: with 10 entries the bound is 3, with 2 it is 2.
			for(int j=0;j<(entries.size()>3?3:entries.size());j++){
				RssFeedEntry entry =entries.get(j);
				System.out.println();
				System.out.println(" TitleEx.Type: "+entry.getTitle());
				System.out.println(" TitleEx.Type: "+entry.getLink());
				System.out.println("PublishedDate: "+entry.getPublishedDate());
				System.out.println(" Updated Date: "+entry.getUpdatedDate());
				System.out.println("    Desc.Type: "+entry.getDescType());
				System.out.println("   Desc.Value: "+entry.getDescValue());
			}
			System.out.println("******************************************************************************");
		}
	}
}
