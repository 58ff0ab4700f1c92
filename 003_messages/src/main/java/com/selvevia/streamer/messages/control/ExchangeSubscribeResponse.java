package com.selvevia.streamer.messages.control;

/**
 * This is the response returned when subscribing to an exchange streaming data feed.
 */
public class ExchangeSubscribeResponse extends BaseResponse {
	
	/**
	 * Sets code and reason only. The request id stays 0 until setRequestId is called.
	 */
	public static ExchangeSubscribeResponse create(int code, String reason) {
		ExchangeSubscribeResponse obj = new ExchangeSubscribeResponse();
		obj.setCode(code);
		obj.setReason(reason);
		return obj;
	}
	
	public static ExchangeSubscribeResponse ok() {
		return create(200, "OK");
	}
	
	/**
	 * Example: ok("X") gives code 200 with reason "OK, EXCHANGE:X". A null exchange yields "OK,
	 * EXCHANGE:null".
	 */
	public static ExchangeSubscribeResponse ok(String subscribedExchange)
	{
		return create(200, "OK, EXCHANGE:" + subscribedExchange);
	}

	public static ExchangeSubscribeResponse unauthorized() {
		return unauthorized("Unauthorized");
	}
	
	public static ExchangeSubscribeResponse unauthorized(String reason) {
		return create(401, reason);
	}
	
	public static ExchangeSubscribeResponse forbidden() {
		return forbidden("Forbidden");
	}
	
	public static ExchangeSubscribeResponse forbidden(String reason) {
		return create(403, reason);
	}	
	
	public static ExchangeSubscribeResponse error() {
		return error("Internal Server Error");
	}
	
	public static ExchangeSubscribeResponse error(String reason) {
		return create(500, reason);
	}
	
	/**
	 * Uses code 400, which no other response class shown here uses.
	 */
	public static ExchangeSubscribeResponse badRequest(String reason) {
		return create(400, reason);
	}
	
	/**
	 * Prints only the BaseResponse fields, since this class adds none.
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
}
