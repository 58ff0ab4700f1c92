/*
 * Layout of a connection close: a 4-byte code, then the 40-byte reason, 44 bytes in all.
 */
package com.selvevia.streamer.messages.control.qitch;

public interface ConnectionCloseDef {

	public static final int TYPEID = 106;
	
	public static final int CODE_OFFSET = 0;
	public static final int REASON_OFFSET = CODE_OFFSET + 4;
	
	public static final int LENGTH = REASON_OFFSET + QITCHControlMessages.REASON_LENGTH;
	
}
