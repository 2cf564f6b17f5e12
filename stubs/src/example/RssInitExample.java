package example;

import java.util.List;

import org.zkoss.zk.ui.Page;
import org.zkoss.zrss.RssFeed;
import org.zkoss.zrss.RssInit;

/**
 * Example that does the web framework's part for RssInit, which the framework loads as a page's
 * initiator: creates a page and the initiator, calls doInit with the command-line arguments as
 * the page's arguments, then doAfterCompose, and prints the page variables that RssInit set.
 */
public class RssInitExample {
	public static void main(String[] args) {
		Page page = new Page();
		RssInit init = new RssInit();
		init.doInit(page, args);
		init.doAfterCompose(page);
		for (RssFeed feed : (List<RssFeed>) page.getVariable("feeds"))
			System.out.println("feed: " + (feed == null ? null : feed.getFeedTitle()));
		System.out.println("feedErrors: " + page.getVariable("feedErrors"));
		System.out.println("defult: " + page.getVariable("defult"));
	}
}
