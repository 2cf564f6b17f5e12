package org.zkoss.zk.ui;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the web framework's page: keeps the variables set on it.
 */
public class Page {
	private final Map<String, Object> _vars = new HashMap<String, Object>();

	public void setVariable(String name, Object val) {
		_vars.put(name, val);
	}

	public Object getVariable(String name) {
		return _vars.get(name);
	}
}
