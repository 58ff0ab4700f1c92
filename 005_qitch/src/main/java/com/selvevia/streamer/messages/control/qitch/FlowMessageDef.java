/*
 * Four-byte record holding only the sequence number, with type id 107.
 */
package com.selvevia.streamer.messages.control.qitch;

public interface FlowMessageDef {

	public static final int TYPEID = 107;
	
	public static final int SEQUENCE_NUMBER_OFFSET = 0;
	
	public static final int LENGTH = SEQUENCE_NUMBER_OFFSET + 4;
	
}
