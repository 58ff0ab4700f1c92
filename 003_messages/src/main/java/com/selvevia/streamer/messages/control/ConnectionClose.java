/*
 * Message telling a client its connection is being closed, with a numeric close code and reason
 * text. The private create method pairs a code with a reason. Each public factory picks a code
 * constant from ResponseCodes and pairs it either with the matching reason constant or with a
 * reason supplied by the caller. toString prints the class name, code and reason.
 */
package com.selvevia.streamer.messages.control;

/**
 * Examples:
 * {
 * class: "ConnectionClose",
 * code: 401,
 * reason: "Unauthorized"
 * }
 */

public final class ConnectionClose implements CtrlMessage {
        
        /*
         * Close Codes
500 - Internal Server Error
401 - Unauthorized
450 - Too Slow
452 - Connection Limit Exceeded
454 - Data Source Was Reset
       */
        
    private int code;
    private String reason;
    
    public final int getCode() {
        return code;
    }
    
    public final void setCode(int val) {
        code = val;
    }
    
    public final String getReason() {
        return reason;
    }
    
    public final void setReason(String val) {
        reason = val;
    }
    
    @Override
    public final String toString() {
        StringBuilder str = new StringBuilder();

        str.append("{");
        str.append("class: ").append(getClass().getSimpleName());
        str.append(", code: ").append(code);
        str.append(", reason: ").append(reason);
        str.append("}");

        return str.toString();
    }


    
    /**
     * Private, so the factories are the named entry points for code and reason pairs; the implicit
     * public constructor plus the setters is still another way to build an instance.
     */
    private static ConnectionClose create(int code, String reason) {
    	ConnectionClose obj = new ConnectionClose();
    	obj.setCode(code);
    	obj.setReason(reason);
    	return obj;
    }
    
    public static final ConnectionClose unauthorized() {
    	return create(ResponseCodes.UNAUTHORIZED_CODE, ResponseCodes.UNAUTHORIZED_REASON);
    }
    
    public static final ConnectionClose unauthorized(final String reason) {
    	return create(ResponseCodes.UNAUTHORIZED_CODE, reason);
    }
    
    public static final ConnectionClose tooSlow() {
    	return create(ResponseCodes.TOSLOW_CODE, ResponseCodes.TOSLOW_REASON);
    }
    
    public static final ConnectionClose cacheReset() {
    	return create(ResponseCodes.DATA_SOURCE_RESET, ResponseCodes.DATA_SOURCE_RESET_REASON);
    }
    
    /**
     * Takes the reason from the caller; for example, internalerror("timeout") pairs
     * INTERNALSERVERERROR_CODE with the reason "timeout".
     */
    public static final ConnectionClose internalerror(String reason) {
    	return create(ResponseCodes.INTERNALSERVERERROR_CODE, reason);
    }

	public static ConnectionClose connectionLimitExceeded() {
		return create(ResponseCodes.CONNECTION_LIMIT_EXCEEDED, ResponseCodes.CONNECTION_LIMIT_EXCEEDED_REASON);
	}
}
