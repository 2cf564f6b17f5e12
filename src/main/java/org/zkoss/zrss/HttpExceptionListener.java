package org.zkoss.zrss;

import java.net.HttpURLConnection;

/**
 * Receives exceptions raised while looking up a feed over HTTP.
 * 
 */

public interface HttpExceptionListener {
	
	/**
	 * @param conn
	 *            HttpURLConnection connection
	 * @param ex
	 *            Exception information from HttpURLConnection
	 */
	public void handleException(HttpURLConnection conn, Exception ex);

}
