package org.zkoss.zrss;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import org.zkoss.zk.ui.Page;
import org.zkoss.zkplus.databind.AnnotateDataBinderInit;

public class RssInit extends AnnotateDataBinderInit{
	private String strs[]={
			"http://www.osnews.com/files/recent.rdf",
			"http://www.webattack.com/webattack.xml",
			"http://www.mozillazine.org/atom.xml"};
	
	
	public void doInit(Page page, Object[] args) {
		String[] urlList = null;
		// A String argument is split on commas into several URLs; with no arguments the built-in
		// list is used.
		if(args.length>0){
			if(args[0] instanceof  String){
				urlList = ((String)args[0]).split(",");
			}else if(args[0] instanceof String[]){
				urlList = (String[])args[0];
			}
		}else{
			urlList = strs;
		}
		
		// Entries stay null for feeds that failed, so the list keeps one slot per URL, in order.
		List<RssFeed> feedList = new ArrayList<RssFeed>(urlList.length);
		final List<String> errList = new ArrayList<String>(urlList.length);
		RssBinder binder = new RssBinder();
		
		for(int i =0;i<urlList.length;i++){
			feedList.add(binder.lookUpFeed(urlList[i],new HttpExceptionListener() {
				public void handleException(HttpURLConnection conn, Exception ex) {
					try {
						// Each error string is the response code followed directly by the message;
						// the code is -1 when the connection could not be opened or gave no response.
						errList.add((conn == null ? -1 : conn.getResponseCode())+ex.getMessage());
					} catch (IOException e) {
						errList.add(-1+ex.getMessage());
					}
				}
			}));
		}
		
		// a failed or empty first feed leaves no default link
		String defult = null;
		// Checks the first slot for null because a failed lookup adds null rather than skipping
		// the slot.
		if(!feedList.isEmpty() && feedList.get(0) != null
				&& !feedList.get(0).getFeedEntries().isEmpty()){
			defult = feedList.get(0)
					.getFeedEntries().get(0).getLink();
		}
		page.setVariable("feeds",feedList);
		page.setVariable("feedErrors",errList);
		page.setVariable("defult", defult);
	}
	
	public void doAfterCompose(Page page) {
		super.doAfterCompose(page);
	}
}
