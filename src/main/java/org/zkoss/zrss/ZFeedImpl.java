/*
 * Wraps a parsed ROME SyndFeed as an RssFeed: SyndFeed methods forward to the wrapped feed, while
 * the RssFeed getters add fallbacks, trying the plain title, link or description first and the
 * rich or list form second. At construction each native entry is wrapped in a ZFeedEntryImpl and
 * kept in a list. The site icon address is the feed link's scheme and host plus favicon.ico; the
 * image is fetched through RssUtil and cached in icon_url and icon_temp, which clone carries over.
 */
package org.zkoss.zrss;

import com.sun.syndication.feed.WireFeed;
import com.sun.syndication.feed.module.Module;
import com.sun.syndication.feed.synd.SyndContent;
import com.sun.syndication.feed.synd.SyndEntry;
import com.sun.syndication.feed.synd.SyndFeed;
import com.sun.syndication.feed.synd.SyndImage;
import com.sun.syndication.feed.synd.SyndLink;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.zkoss.image.AImage;
import org.zkoss.image.Image;

/**
 * The default implementation of RssFeed and SyndFeed.
 * 
 */
public class ZFeedImpl implements SyndFeed, RssFeed {
	private static final long serialVersionUID = 1762595228627612676L;
	public static final String FAVICON_ICO = "favicon.ico";
	protected String defultIcon;
	protected String icon_url;
	/**
	 * Cached icon image; while it is null, getIcon fetches again on each call.
	 */
	protected Image icon_temp;

	private SyndFeed nativeFeed;

	/**
	 * Wrappers built once from the native entries, in the same order; setEntries updates only the
	 * native feed, not this list.
	 */
	protected List<RssFeedEntry> zFeedEntries;

	/**
	 * Returns this wrapper, which is itself a SyndFeed, not the wrapped object.
	 */
	public Object getNativeFeed() {
		return this;
	}

	protected ZFeedImpl() {
	}

	/**
	 * Keeps nativeFeed as given, so it and its entry list must be non-null or the constructor
	 * throws a NullPointerException.
	 */
	public ZFeedImpl(SyndFeed nativeFeed) {
		this.nativeFeed = nativeFeed;
		zFeedEntries = new LinkedList<RssFeedEntry>();
		List syndEntries = nativeFeed.getEntries();
			for (int i = 0, j = syndEntries.size(); i < j; i++)
				zFeedEntries.add(new ZFeedEntryImpl((SyndEntry) syndEntries
						.get(i)));
	}

	public Object clone() throws CloneNotSupportedException {
		// The copy wraps the same native feed, so setters on either change both; only the entry
		// wrappers and icon fields are separate.
		ZFeedImpl feed = new ZFeedImpl(nativeFeed);
		feed.icon_url = icon_url;
		feed.icon_temp = icon_temp;
		feed.defultIcon = defultIcon;
		return feed;
	}

	public String getFeedDesc() {
		String desc = getDescription();
		// Falls back to the rich description's text only when the plain one is null; an empty
		// plain string is still returned.
		if (desc == null && getDescriptionEx() != null)
			desc = getDescriptionEx().getValue();
		return desc;
	}

	public List<RssFeedEntry> getFeedEntries() {
		return zFeedEntries;
	}

	public String getFeedLink() {
		String ans = null;
		// Uses the single link first; failing that, the href of the first item in the link list,
		// or null when that list is empty or absent.
		if ((ans = getLink()) == null && getLinks() != null)
			ans = getLinks().size() > 0 ? ((SyndLink) getLinks().get(0)).getHref() : null;
		return ans;
	}

	public String getFeedTitle() {
		String ans = null;
		if ((ans = getTitle()) == null && getTitleEx() != null)
			ans = getTitleEx().getValue();
		return ans;
	}
	
	public Image getIcon() {
		// Fetches when either cache field is null; once both are set, later calls return the
		// cached image without a request.
		if (icon_url == null || icon_temp == null) {
			icon_url = getIconLink();
			try {
				Ref<Image> imgRef = new Ref<Image>();
				// An IOException skips the assignment below, so icon_temp keeps its old value and
				// null may be returned.
				RssUtil.getHttpImage(icon_url,imgRef);
				icon_temp = imgRef.get();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return icon_temp;
	}
	
	public String getIconLink(){
		// A feed without a link names no site, so it has no icon link.
		if (getLink() == null)
			return null;
		icon_url = getLink().substring(0, getPos(getLink())) + "/" + FAVICON_ICO;
		return icon_url;
	}
	
	/**
	 * Returns the index of the third '/' in str, or str's length when there are fewer, so the
	 * substring then keeps the whole link.
	 */
	private static int getPos(String str){
		int ans =0;
		char[] chars = str.toCharArray();
		int j=0;
		// Stops at the third slash, where the site's root ends, or at the end of a link that has
		// none.
		for(;ans<chars.length;ans++){
			if(chars[ans]=='/'&&++j==3)
				break;
		}
		return ans;
	}

	public Image getFeedImage() {
		// Builds the image from the feed's image URL; a malformed URL or a read failure gives
		// null, as does a feed with no image or no URL.
		if (getImage() != null && getImage().getUrl() != null)
			try {
				return new AImage(new URL(getImage().getUrl()));
			} catch (MalformedURLException e) {
				return null;
			} catch (IOException e) {
				return null;
			}
		return null;
	}

	public void copyFrom(Object obj) {
		nativeFeed.copyFrom(obj);
	}

	public WireFeed createWireFeed() {
		return nativeFeed.createWireFeed();
	}

	public WireFeed createWireFeed(String feedType) {
		return nativeFeed.createWireFeed(feedType);
	}

	public String getAuthor() {
		return nativeFeed.getAuthor();
	}

	public List getAuthors() {
		return nativeFeed.getAuthors();
	}

	public List getCategories() {
		return nativeFeed.getCategories();
	}

	public List getContributors() {
		return nativeFeed.getContributors();
	}

	public String getCopyright() {
		return nativeFeed.getCopyright();
	}

	public String getDescription() {
		return nativeFeed.getDescription();
	}

	public SyndContent getDescriptionEx() {
		return nativeFeed.getDescriptionEx();
	}

	public String getEncoding() {
		return nativeFeed.getEncoding();
	}

	public List getEntries() {
		return nativeFeed.getEntries();
	}

	public String getFeedType() {
		return nativeFeed.getFeedType();
	}

	public Object getForeignMarkup() {
		return nativeFeed.getForeignMarkup();
	}

	public SyndImage getImage() {
		return nativeFeed.getImage();
	}

	public Class getInterface() {
		return nativeFeed.getInterface();
	}

	public String getLanguage() {
		return nativeFeed.getLanguage();
	}

	public String getLink() {
		return nativeFeed.getLink();
	}

	public List getLinks() {
		return nativeFeed.getLinks();
	}

	public Module getModule(String uri) {
		return nativeFeed.getModule(uri);
	}

	public List getModules() {
		return nativeFeed.getModules();
	}

	public Date getPublishedDate() {
		return nativeFeed.getPublishedDate();
	}

	public List getSupportedFeedTypes() {
		return nativeFeed.getSupportedFeedTypes();
	}

	public String getTitle() {
		return nativeFeed.getTitle();
	}

	public SyndContent getTitleEx() {
		return nativeFeed.getTitleEx();
	}

	public String getUri() {
		return nativeFeed.getUri();
	}

	public void setAuthor(String author) {
		nativeFeed.setAuthor(author);
	}

	public void setAuthors(List authors) {
		nativeFeed.setAuthors(authors);
	}

	public void setCategories(List categories) {
		nativeFeed.setCategories(categories);
	}

	public void setContributors(List contributors) {
		nativeFeed.setContributors(contributors);
	}

	public void setCopyright(String copyright) {
		nativeFeed.setCopyright(copyright);
	}

	public void setDescription(String description) {
		nativeFeed.setDescription(description);
	}

	public void setDescriptionEx(SyndContent description) {
		nativeFeed.setDescriptionEx(description);
	}

	public void setEncoding(String encoding) {
		nativeFeed.setEncoding(encoding);
	}

	public void setEntries(List entries) {
		nativeFeed.setEntries(entries);
	}

	public void setFeedType(String feedType) {
		nativeFeed.setFeedType(feedType);
	}

	public void setForeignMarkup(Object foreignMarkup) {
		nativeFeed.setForeignMarkup(foreignMarkup);
	}

	public void setImage(SyndImage image) {
		nativeFeed.setImage(image);
	}

	public void setLanguage(String language) {
		nativeFeed.setLanguage(language);
	}

	public void setLink(String link) {
		nativeFeed.setLink(link);
	}

	public void setLinks(List links) {
		nativeFeed.setLinks(links);
	}

	public void setModules(List modules) {
		nativeFeed.setModules(modules);
	}

	public void setPublishedDate(Date publishedDate) {
		nativeFeed.setPublishedDate(publishedDate);
	}

	public void setTitle(String title) {
		nativeFeed.setTitle(title);
	}

	public void setTitleEx(SyndContent title) {
		nativeFeed.setTitleEx(title);
	}

	public void setUri(String uri) {
		nativeFeed.setUri(uri);
	}

}
