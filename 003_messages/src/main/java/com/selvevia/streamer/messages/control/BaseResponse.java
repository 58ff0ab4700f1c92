/*
 * Common base for responses, holding the answered request's id, a numeric code and a reason.
 * requestid and code default to 0 and reason to null until set, and the final accessors cannot be
 * overridden.
 */
package com.selvevia.streamer.messages.control;

public abstract class BaseResponse implements CtrlMessage {

    private int requestid;
    private int code;
    private String reason;

    public final int getRequestId() {
        return requestid;
    }
    
    public final void setRequestId(int val){
        requestid = val;
    }
    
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
}
