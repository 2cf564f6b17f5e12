package org.zkoss.util.logging;

import java.util.logging.Logger;

/**
 * Stand-in for the web framework's logger: writes to java.util.logging.
 */
public class Log {
	private final Logger _logger;

	private Log(Logger logger) {
		_logger = logger;
	}

	public static Log lookup(Class cls) {
		return new Log(Logger.getLogger(cls.getName()));
	}

	public void error(String msg) {
		_logger.severe(msg);
	}
}
