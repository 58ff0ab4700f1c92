/*
 * 12-byte record: timestamp in bytes 0–7, request id in bytes 8–11.
 */
package com.selvevia.streamer.messages.control.qitch;

public interface InitialDataSentDef {

	public static final int TYPEID = 110;
	
	public static final int TIMESTAMP_OFFSET = 0;
	public static final int REQUEST_ID_OFFSET = TIMESTAMP_OFFSET + 8;
	
	public static final int LENGTH = REQUEST_ID_OFFSET + 4;
	
}
