/*
 * Exposes log4j levels as constants and sets or reads the level of the log4j root logger, which
 * loggers without a level of their own inherit; each change is announced through SLF4J.
 */
package com.selvevia.streamer.client.util;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.slf4j.LoggerFactory;

public class LoggerConfig {
	public final static Level LVL_ALL = Level.ALL;
	public final static Level LVL_WARN = Level.WARN;
	public final static Level LVL_INFO = Level.INFO;
	public final static Level LVL_DEBUG = Level.DEBUG;
	public final static Level LVL_TRACE = Level.TRACE;
	private static final org.slf4j.Logger log = LoggerFactory.getLogger( LoggerConfig.class );

	private static final Logger logger =
			Logger.getRootLogger();

	public static void setLogRootLevel( final Level l ) {
		logger.setLevel( l );
		// Passing null sets the root level to null, and then this line throws
		// NullPointerException; after that, getCurrentLevel throws as well.
		log.info( "Log level set to: {}", l.toString() );
	}

	public static String getCurrentLevel() {
		return logger.getLevel().toString();
	}
}
