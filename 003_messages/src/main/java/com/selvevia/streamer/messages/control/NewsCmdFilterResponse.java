/*
 * Response to a news filter command. ok delegates to create with the standard success code and
 * reason, and the request id is left at 0 for the caller to set.
 */
package com.selvevia.streamer.messages.control;

public class NewsCmdFilterResponse extends BaseResponse {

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
	
	public static final NewsCmdFilterResponse create(int code, String reason) {
		NewsCmdFilterResponse obj = new NewsCmdFilterResponse();
		obj.setCode(code);
		obj.setReason(reason);
		return obj;
	}

	public static final NewsCmdFilterResponse ok() {
		return create(ResponseCodes.OK_CODE, ResponseCodes.OK_REASON);
	}
}
