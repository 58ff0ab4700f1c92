/*
 * Reply to a connection attempt, carrying the status code and reason from BaseResponse together
 * with server settings for the session: version, flow-control interval, server instance,
 * conflation in milliseconds, excessive-connection policy and an entitlement limit. Static
 * factories build a response with only code and reason through create, leaving every other field
 * for the caller to fill with setters. toString reads all values back through the getters.
 */
package com.selvevia.streamer.messages.control;

public class ConnectResponse extends BaseResponse {

	private String version;
	/**
	 * The boxed Integer and Boolean fields stay null when not set, and toString then prints null
	 * for them. maxEntitlementsPerSubscription is a primitive and defaults to 0.
	 */
	private Integer flowControlCheckInterval; 
	private String serverInstance;
	private Integer conflationMs;
	private Boolean rejectExcessiveConnection;
	private int maxEntitlementsPerSubscription;

	public String getVersion() {
		return version;
	}
	
	public void setVersion(String val) {
		version = val;
	}

	public Integer getFlowControlCheckInterval() {
		return flowControlCheckInterval;
	}
	
	public void setFlowControlCheckInterval(Integer val) {
		flowControlCheckInterval = val;
	}
	
	public String getServerInstance() {
		return serverInstance;
	}
	
	public void setServerInstance(String val) {
		serverInstance = val;
	}
	
	public Integer getConflationMs() {
		return conflationMs;
	}
	
	public void setConflationMs(Integer val) {
		conflationMs = val;
	}
	
	public Boolean getRejectExcessiveConnection() {
		return rejectExcessiveConnection;
	}
	
	public void setRejectExcessiveConnection(Boolean val) {
		rejectExcessiveConnection = val;
	}
	
	public int getMaxEntitlementsPerSubscription() {
		return maxEntitlementsPerSubscription;
	}
	
	public void setMaxEntitlementsPerSubscription(int val) {
		maxEntitlementsPerSubscription = val;
	}
	
	@Override
	public String toString() {
		StringBuilder str = new StringBuilder();
		
		str.append("{");
		str.append("class: ").append(getClass().getSimpleName());
		str.append(", requestId: ").append(getRequestId());
		str.append(", code: ").append(getCode());
		str.append(", reason: ").append(getReason());
		str.append(", version: ").append(getVersion());
		str.append(", flowControlCheckInterval: ").append(getFlowControlCheckInterval());
		str.append(", serverInstance: ").append(getServerInstance());
		str.append(", conflationMs: ").append(getConflationMs());
		str.append(", rejectExcessiveConnection: ").append(getRejectExcessiveConnection());
		str.append(", maxEntitlementsPerSubscription: ").append(getMaxEntitlementsPerSubscription());
		str.append("}");
		
		return str.toString();
	}
	
	/**
	 * Every other factory delegates here, so the code and reason pairing lives in one place; the
	 * request id is not set and remains 0.
	 */
	public static final ConnectResponse create(int code, String reason) {
		ConnectResponse obj = new ConnectResponse();
		obj.setCode(code);
		obj.setReason(reason);
		return obj;
	}
	
	public static final ConnectResponse ok() {
		return create(ResponseCodes.OK_CODE, ResponseCodes.OK_REASON);
	}
	
	public static final ConnectResponse unauthorized() {
		return unauthorized(ResponseCodes.UNAUTHORIZED_REASON);
	}
	
	public static final ConnectResponse unauthorized(String reason) {
		return create(ResponseCodes.UNAUTHORIZED_CODE, reason);
	}
	
	/**
	 * Unlike unauthorized and error, forbidden has no no-argument form, so callers must pass the
	 * reason text.
	 */
	public static final ConnectResponse forbidden(String reason) {
		return create(ResponseCodes.FORBIDDEN_CODE, reason);
	}
	
	public static final ConnectResponse error() {
		return error(ResponseCodes.INTERNALSERVERERROR_REASON);
	}

	public static final ConnectResponse error(String reason) {
		return create(ResponseCodes.INTERNALSERVERERROR_CODE, reason);
	}
}
