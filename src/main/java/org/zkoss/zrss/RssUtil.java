package org.zkoss.zrss;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.zkoss.image.AImage;
import org.zkoss.image.Image;

/**
 * HTTP helpers for looking up feeds and their images.
 * 
 */
public class RssUtil {

	/**
	 * @param urlStr the link by URL string
	 * @return the HttpURLConnection to the link, not yet connected
	 * @throws IOException a malformed URL, or the connection could not be opened
	 */
	public static HttpURLConnection getHttpConnection(String urlStr)
			throws IOException {
		// Only http and https links can be cast here; a file: or ftp: link gives a
		// ClassCastException rather than an IOException.
		return (HttpURLConnection) new URL(urlStr).openConnection();
	}

	/**
	 * @param urlStr the image link by URL string
	 * @param imgRef receives the image loaded from the link
	 * @throws IOException the image could not be fetched
	 */
	public static void getHttpImage(String urlStr, Ref<Image> imgRef)
			throws IOException {
		// imgRef is set only after the whole image is read, so on failure it keeps its old value.
		imgRef.set(new AImage(new URL(urlStr)));
	}
}
