package org.zkoss.zrss;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.zkoss.image.Image;

/**
 * Rss Feed information info the Interface
 *
 */
public interface RssFeed extends Serializable, Cloneable  {

	/**
	 * 
	 * @return Rss feed's icon drawn by {@link org.zkoss.image.AImage}
	 */
	public Image getIcon();
	
	/**
	 * @return feed icon link url by String
	 */
	public String getIconLink();

	/**
	 * .
	 * 
	 * @return rss site Image
	 */
	public Image getFeedImage();

	/**
	 * .
	 * 
	 * @return rss title
	 */
	public String getFeedTitle();

	/**
	 * to gain rss site web http link.
	 * 
	 * @return rss site link
	 */
	public String getFeedLink();

	/**
	 * .
	 * 
	 * @return the feed description
	 */
	public String getFeedDesc();

	/**
	 * .
	 * 
	 * @return the Copyright info if exited
	 */
	public String getCopyright();

	/**
	 * .
	 * 
	 * @return A list of {@link RssFeedEntry}
	 */
	public List<RssFeedEntry> getFeedEntries();

	/**
	 * rss feed Type
	 * 
	 * @return feed type String
	 */
	public String getFeedType();

	/**
	 * The native feed object.
	 * 
	 * @return a SyndFeed object
	 */
	public Object getNativeFeed();

	/**
	 * .
	 * 
	 * @return the data Published date
	 */
	public Date getPublishedDate();

}
