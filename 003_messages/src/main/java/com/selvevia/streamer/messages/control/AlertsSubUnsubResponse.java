/*
 * Response carrying a status code, a reason and an operation string. It is built by static
 * factories that all route through create to fill the code and reason inherited from BaseResponse.
 */
package com.selvevia.streamer.messages.control;

public class AlertsSubUnsubResponse extends BaseResponse {

	private String operation;

	public String getOperation() {
		return operation;
	}

	public void setOperation(String operation) {
		this.operation = operation;
	}

	/**
	 * Neither create nor any factory sets operation or the request id, so they stay null and 0
	 * until the caller sets them.
	 */
	public static final AlertsSubUnsubResponse ok() {
		return create(ResponseCodes.OK_CODE, ResponseCodes.OK_REASON);
	}
	
	public static final AlertsSubUnsubResponse create(int code, String reason) {
		AlertsSubUnsubResponse obj = new AlertsSubUnsubResponse();
		obj.setCode(code);
		obj.setReason(reason);
		return obj;
	}

	public static final AlertsSubUnsubResponse error() {
		return error(ResponseCodes.INTERNALSERVERERROR_REASON);
	}
	
	public static final AlertsSubUnsubResponse error(String reason) {
		return create(ResponseCodes.INTERNALSERVERERROR_CODE, reason);
	}

	public static final AlertsSubUnsubResponse forbidden() {
		return forbidden(ResponseCodes.FORBIDDEN_REASON);
	}
	
	public static final AlertsSubUnsubResponse forbidden(String reason) {
		return create(ResponseCodes.FORBIDDEN_CODE, reason);
	}	
}
