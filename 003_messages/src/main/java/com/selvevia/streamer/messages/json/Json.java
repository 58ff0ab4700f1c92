package com.selvevia.streamer.messages.json;

/**
 * Common Json members.
 *
 */
public interface Json {
	/**
	 * Name of property which contains message type name.
	 */
	final static String JSON_TYPE_PROPERTY = "@T";		
}
