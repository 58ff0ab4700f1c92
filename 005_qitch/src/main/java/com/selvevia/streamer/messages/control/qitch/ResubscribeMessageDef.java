/*
 * Eight-byte record: a single timestamp at offset 0, with type id 112.
 */
package com.selvevia.streamer.messages.control.qitch;

public interface ResubscribeMessageDef {

	public static final int TYPEID = 112;
	
	public static final int TIMESTAMP_OFFSET = 0;
	
	public static final int LENGTH = TIMESTAMP_OFFSET + 8;
	
}
