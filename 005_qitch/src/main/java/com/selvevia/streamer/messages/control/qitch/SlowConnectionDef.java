/*
 * Eight bytes: times exceeded in bytes 0–3, max exceed in bytes 4–7.
 */
package com.selvevia.streamer.messages.control.qitch;

public interface SlowConnectionDef {

	public static final int TYPEID = 111;
	
	public static final int TIMES_EXCEED_OFFSET = 0;
	public static final int MAX_EXCEED_OFFSET = TIMES_EXCEED_OFFSET + 4;
	
	
	public static final int LENGTH =  MAX_EXCEED_OFFSET + 4;
	
}
