/*
 * Response to an exchange unsubscription. It offers only a success factory and a general create
 * for any code and reason, and neither sets the request id.
 */
package com.selvevia.streamer.messages.control;

/**
 * This is the message that is returned when unsubscribing from an exchange data feed.
 */
public class ExchangeUnsubscribeResponse extends BaseResponse {

	/**
	 * Prints the class name, request id, code and reason in the same brace format that
	 * ConnectResponse and the other responses use.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		
		sb.append("{");
		sb.append("class: ").append(this.getClass().getSimpleName());
		sb.append(", requestId: ").append(getRequestId());
		sb.append(", code: ").append(getCode());
		sb.append(", reason: ").append(getReason());
		sb.append("}");
		
		return sb.toString();
	}
	
	public static ExchangeUnsubscribeResponse ok() {
		return create(ResponseCodes.OK_CODE, ResponseCodes.OK_REASON);
	}

	public static ExchangeUnsubscribeResponse create(int code, String reason) {
		ExchangeUnsubscribeResponse r = new ExchangeUnsubscribeResponse();
		r.setCode(code);
		r.setReason(reason);
		return r;
	}
}
