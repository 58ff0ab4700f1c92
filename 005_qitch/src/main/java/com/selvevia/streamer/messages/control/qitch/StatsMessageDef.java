/*
 * Four-byte record holding one int32 id, with type id 108.
 */
package com.selvevia.streamer.messages.control.qitch;

public interface StatsMessageDef {

	public static final int TYPEID = 108;
	
	public static final int REQUEST_ID_OFFSET = 0;
	
	public static final int LENGTH = REQUEST_ID_OFFSET + 4;
	
}
