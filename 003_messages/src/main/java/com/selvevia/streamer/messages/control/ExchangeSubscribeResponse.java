/*
 * Response to an exchange subscription, with factories for success, unauthorized, forbidden,
 * internal-error and bad-request outcomes. Each factory delegates to create, which sets only code
 * and reason on a fresh instance. toString prints the class name, request id, code and reason.
 */
package com.selvevia.streamer.messages.control;

/**
 * This is the response returned when subscribing to an exchange streaming data feed.
 */
public class ExchangeSubscribeResponse extends BaseResponse {
	
	public static ExchangeSubscribeResponse create(int code, String reason) {
		ExchangeSubscribeResponse obj = new ExchangeSubscribeResponse();
		obj.setCode(code);
		obj.setReason(reason);
		return obj;
	}
	
	public static ExchangeSubscribeResponse ok() {
		return create(ResponseCodes.OK_CODE, ResponseCodes.OK_REASON);
	}
	
	/**
	 * Appends the exchange to the standard OK reason: passing "ABC" gives OK_REASON followed by ",
	 * EXCHANGE:ABC". A null argument is concatenated as the text null.
	 */
	public static ExchangeSubscribeResponse ok(String subscribedExchange)
	{
		return create(ResponseCodes.OK_CODE, ResponseCodes.OK_REASON + ", EXCHANGE:" + subscribedExchange);
	}

	public static ExchangeSubscribeResponse unauthorized() {
		return unauthorized(ResponseCodes.UNAUTHORIZED_REASON);
	}
	
	public static ExchangeSubscribeResponse unauthorized(String reason) {
		return create(ResponseCodes.UNAUTHORIZED_CODE, reason);
	}
	
	public static ExchangeSubscribeResponse forbidden() {
		return forbidden(ResponseCodes.FORBIDDEN_REASON);
	}
	
	public static ExchangeSubscribeResponse forbidden(String reason) {
		return create(ResponseCodes.FORBIDDEN_CODE, reason);
	}	
	
	public static ExchangeSubscribeResponse error() {
		return error(ResponseCodes.INTERNALSERVERERROR_REASON);
	}
	
	public static ExchangeSubscribeResponse error(String reason) {
		return create(ResponseCodes.INTERNALSERVERERROR_CODE, reason);
	}
	
	/**
	 * Only badRequest has no no-argument form, so a reason must always be supplied.
	 */
	public static ExchangeSubscribeResponse badRequest(String reason) {
		return create(ResponseCodes.BADREQUEST_CODE, reason);
	}
	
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
}
