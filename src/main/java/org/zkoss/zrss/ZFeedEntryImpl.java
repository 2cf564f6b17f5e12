/*
 * Adapts a ROME SyndEntry to RssFeedEntry by wrapping it: every SyndEntry getter and setter
 * forwards to the wrapped entry, so reads and writes go straight to it and nothing is cached here.
 * The only added logic is in the description helpers, which unpack the entry's SyndContent.
 * ZFeedImpl builds one of these for each entry of the feed it wraps.
 */
package org.zkoss.zrss;

import com.sun.syndication.feed.module.Module;
import com.sun.syndication.feed.synd.SyndContent;
import com.sun.syndication.feed.synd.SyndEntry;

import java.util.Date;
import java.util.List;

public class ZFeedEntryImpl implements RssFeedEntry, SyndEntry {
	private static final long serialVersionUID = -7917553642219242138L;
	/**
	 * The wrapped entry that the SyndEntry methods delegate to; it is null only when built through
	 * the protected no-arg constructor, and then any delegating call fails until a subclass sets
	 * it.
	 */
	protected SyndEntry nativeEntry;

	protected ZFeedEntryImpl() {
	}

	/**
	 * Keeps the given entry as is, so later setters on either object change the same data.
	 */
	public ZFeedEntryImpl(SyndEntry nativeEntry) {
		this.nativeEntry = nativeEntry;
	}

	/**
	 * Returns null when the entry has no description, else the type field of its SyndContent.
	 */
	public String getDescType() {
		return getDescription() == null ? null : getDescription().getType();
	}

	/**
	 * Same null rule as getDescType, returning the content's text instead.
	 */
	public String getDescValue() {
		return getDescription() == null ? null : getDescription().getValue();
	}

	/**
	 * Returns the wrapper itself rather than the wrapped entry; callers can still cast it to
	 * SyndEntry because every SyndEntry call is forwarded.
	 */
	public Object getNativeEntry() {
		return this;
	}

	public Object clone() throws CloneNotSupportedException {
		return nativeEntry.clone();
	}

	public void copyFrom(Object obj) {
		nativeEntry.copyFrom(obj);
	}

	public String getAuthor() {
		return nativeEntry.getAuthor();
	}

	public List getAuthors() {
		return nativeEntry.getAuthors();
	}

	public List getCategories() {
		return nativeEntry.getCategories();
	}

	public List getContents() {
		return nativeEntry.getContents();
	}

	public List getContributors() {
		return nativeEntry.getContributors();
	}

	public SyndContent getDescription() {
		return nativeEntry.getDescription();
	}

	public List getEnclosures() {
		return nativeEntry.getEnclosures();
	}

	public Object getForeignMarkup() {
		return nativeEntry.getForeignMarkup();
	}

	public Class getInterface() {
		return nativeEntry.getInterface();
	}

	public String getLink() {
		return nativeEntry.getLink();
	}

	public List getLinks() {
		return nativeEntry.getLinks();
	}

	public Module getModule(String uri) {
		return nativeEntry.getModule(uri);
	}

	public List getModules() {
		return nativeEntry.getModules();
	}

	public Date getPublishedDate() {
		return nativeEntry.getPublishedDate();
	}

	public String getTitle() {
		return nativeEntry.getTitle();
	}

	public SyndContent getTitleEx() {
		return nativeEntry.getTitleEx();
	}

	public Date getUpdatedDate() {
		return nativeEntry.getUpdatedDate();
	}

	public String getUri() {
		return nativeEntry.getUri();
	}

	public void setAuthor(String author) {
		nativeEntry.setAuthor(author);
	}

	public void setAuthors(List authors) {
		nativeEntry.setAuthors(authors);
	}

	public void setCategories(List categories) {
		nativeEntry.setCategories(categories);
	}

	public void setContents(List contents) {
		nativeEntry.setContents(contents);
	}

	public void setContributors(List contributors) {
		nativeEntry.setContributors(contributors);
	}

	/**
	 * Replaces the description on the wrapped entry, which is what getDescType and getDescValue
	 * then read.
	 */
	public void setDescription(SyndContent description) {
		nativeEntry.setDescription(description);
	}

	public void setEnclosures(List enclosures) {
		nativeEntry.setEnclosures(enclosures);
	}

	public void setForeignMarkup(Object foreignMarkup) {
		nativeEntry.setForeignMarkup(foreignMarkup);
	}

	public void setLink(String link) {
		nativeEntry.setLink(link);
	}

	public void setLinks(List links) {
		nativeEntry.setLinks(links);
	}

	public void setModules(List modules) {
		nativeEntry.setModules(modules);
	}

	public void setPublishedDate(Date publishedDate) {
		nativeEntry.setPublishedDate(publishedDate);
	}

	public void setTitle(String title) {
		nativeEntry.setTitle(title);
	}

	public void setTitleEx(SyndContent title) {
		nativeEntry.setTitleEx(title);
	}

	public void setUpdatedDate(Date updatedDate) {
		nativeEntry.setUpdatedDate(updatedDate);
	}

	public void setUri(String uri) {
		nativeEntry.setUri(uri);
	}

}
