package org.zkoss.zkplus.databind;

import org.zkoss.zk.ui.Page;

/**
 * Plain stand-in for the web framework's page initiator that starts its data binder; the binder
 * itself is the framework's and is not rebuilt here.
 */
public class AnnotateDataBinderInit {
	public void doInit(Page page, Object[] args) {
	}

	/**
	 * Does nothing here, unlike the framework's version, which builds the page's binder.
	 */
	public void doAfterCompose(Page page) {
	}
}
