package org.zkoss.zrss;

import com.sun.syndication.feed.synd.SyndFeed;
import com.sun.syndication.io.FeedException;
import com.sun.syndication.io.SyndFeedInput;
import com.sun.syndication.io.XmlReader;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;

import org.zkoss.util.logging.Log;

public class RssBinder {
	private static final long serialVersionUID = -4487905445685454351L;
	private static final Log log = Log.lookup(RssBinder.class);
	protected String _userAgent = "Mozilla/4.0 (compatible; MSIE 6.0; Windows 2000)";
	protected int _httpStatus;
	
	
	/**
	 * @param urlStr the Rss link by URL string
	 * @param conn the HTTPURLConnection  which is connecting to the URL 
	 * @return the RssFeed information which parsed from the link
	 * @throws Exception the exception raised while connecting or parsing
	 */
	public RssFeed lookUpFeed(String urlStr, HttpURLConnection conn)
			throws Exception {
		// Failures come back through this holder rather than as a throw from lookUpFeed0, and are
		// rethrown here.
		Ref<Exception> ex = new Ref();
		RssFeed feed = lookUpFeed0(urlStr, new Ref<HttpURLConnection>(conn), ex);
		if (ex.get() != null)
			throw ex.get();
		return feed;
	}
	
	public RssFeed lookUpFeed(String urlStr) throws Exception {
		Ref<Exception> ex = new Ref();
		// An empty holder makes lookUpFeed0 open its own connection from the URL string.
		RssFeed feed = lookUpFeed0(urlStr, new Ref(), ex);
		if (ex.get() != null)
			throw ex.get();
		return feed;
	}
	
	public RssFeed lookUpFeed(String urlStr, HttpExceptionListener handler) {
		// Kept outside so the listener receives the connection that lookUpFeed0 opened, or null if
		// opening it failed.
		Ref<HttpURLConnection> conRef = new Ref<HttpURLConnection>();
		Ref<Exception> ex = new Ref();
		RssFeed feed = lookUpFeed0(urlStr, conRef, ex);
		// On failure the feed is null and the listener is told; this overload never throws a
		// checked exception.
		if (ex.get() != null)
			safeFireException(conRef.get(), ex.get(), handler);
		return feed;
	}
	
	private RssFeed lookUpFeed0(String urlStr, Ref<HttpURLConnection> conRef,
			Ref<Exception> ex) {
		RssFeed feed = null;
		// Reset before each lookup, so any failure leaves -1 as the reported status.
		_httpStatus = -1;
		try {
			// A caller-supplied connection is reused; only a null one is replaced with a new
			// connection.
			if (conRef.get()==null)
				conRef.set(RssUtil.getHttpConnection(urlStr));
			// Must be set before the reader touches the connection, since request properties
			// cannot change once it is connected.
			conRef.get().setRequestProperty("User-Agent", _userAgent);

			SyndFeedInput input = new SyndFeedInput();
			XmlReader reader = new XmlReader(conRef.get());
			SyndFeed sFeed;
			try {
				sFeed = input.build(reader);
			} finally {
				reader.close();
			}
			feed = new ZFeedImpl(sFeed);
			// Read only after a successful parse, so a parse failure leaves the status at -1.
			_httpStatus = conRef.get().getResponseCode();
		} catch (MalformedURLException e) { 
			ex.set(e);
			log.error("RssReader Parse failed: " + e.getMessage());
		} catch (IllegalArgumentException e) {
			ex.set(e);
			log.error("Rss Feed Type unrecognized: " + e.getMessage());
		} catch (IOException e) {
			ex.set(e);
			log.error("Rss Site Connecting failed: " + e.getMessage());
		} catch (FeedException e) {
			ex.set(e);
			log.error("RssReader Parse failed: " + e.getMessage());
		} 
		// Null whenever an exception was stored in ex.
		return feed;
	}
	
	/**
	 * 
	 * @return the HTTP Response code for rss site, return -1 if not connecting
	 */
	public int getCurrentHttpResponseCode() {
		return _httpStatus;
	}

	/**
	 * get the User-Agent for the session
	 */
	public String getUserAgent() {
		return _userAgent;
	}

	/**
	 * put the User-Agent for the session
	 */
	public void setUserAgent(String userAgent) {
		this._userAgent = userAgent;
	}
	
	private void safeFireException(HttpURLConnection conn,
			Exception ex, HttpExceptionListener listener) {
		try {
			// A null listener throws here and is only logged, like any listener failure.
			listener.handleException(conn, ex);
		} catch (Exception e) {
			log.error("Listener" + e);
		}
	}
	
}
