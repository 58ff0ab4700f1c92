/*
 * Fixed byte layout of a connect response. Each offset is chained from the end of the previous
 * field, so inserting or resizing a field shifts every later one.
 */
package com.selvevia.streamer.messages.control.qitch;

public interface ConnectResponseDef {

	public static final int TYPEID = 105;
	
	public static final int CODE_OFFSET = 0;
	public static final int REASON_OFFSET = CODE_OFFSET + 4;
	/**
	 * With REASON_LENGTH 40 this is 44. Version follows at 48, flow control at 56, server instance
	 * at 60 and conflation at 61.
	 */
	public static final int REQUEST_ID_OFFSET = REASON_OFFSET + QITCHControlMessages.REASON_LENGTH;
	public static final int VERSION_OFFSET = REQUEST_ID_OFFSET + 4;
	public static final int FLOW_CONTROL_CHECK_INTERVAL_OFFSET = VERSION_OFFSET + QITCHControlMessages.VERSION_LENGTH;
	public static final int SERVER_INSTANCE_OFFSET = FLOW_CONTROL_CHECK_INTERVAL_OFFSET + 4;
	public static final int CONFLATION_OFFSET = SERVER_INSTANCE_OFFSET + QITCHControlMessages.SERVER_INSTANCE_LENGTH;
	public static final int REJECT_EXCESSIVE_CONNECTION_OFFSET = CONFLATION_OFFSET + 4;
	public static final int MAX_ENTITLEMENTS_PER_SUBSCRIPTION_OFFSET = REJECT_EXCESSIVE_CONNECTION_OFFSET + 1;
	
	/**
	 * 66 + 4 = 70 bytes in all.
	 */
	public static final int LENGTH = MAX_ENTITLEMENTS_PER_SUBSCRIPTION_OFFSET + 4;
	
}
