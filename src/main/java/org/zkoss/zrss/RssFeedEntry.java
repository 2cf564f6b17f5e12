package org.zkoss.zrss;

import java.io.Serializable;
import java.util.Date;

/**
 * The RssFeedEntry Interface
 * 
 */
public interface RssFeedEntry extends Serializable {

	/**
	 * The native entry object.
	 * @return The {@link ZFeedEntryImpl},which can be converted to
	 *            {@link com.sun.syndication.feed.synd.SyndEntry}
	 */
	public Object getNativeEntry();

	/**
	 * The Title of this Entry.
	 * 
	 * @return The Title
	 */
	public String getTitle();

	/**
	 * The HTTP link of this Entry.
	 * 
	 * @return The HTTP link
	 */
	public String getLink();

	/**
	 * The date published date of the feed.
	 * 
	 * @return The date published date of the feed
	 */
	public Date getPublishedDate();

	/**
	 * The date that the Entry was last updated.
	 * 
	 * @return The date the Entry was last updated ,if null will return null .
	 */
	public Date getUpdatedDate();

	/**
	 * Get the Description Value about this entry.
	 * 
	 * @return If has value ,return the value, or return null.
	 */
	public String getDescValue();

	/**
	 * Get the Description Type about this entry.
	 * 
	 * @return if it has, return the value, or return null.
	 */
	public String getDescType();

}
