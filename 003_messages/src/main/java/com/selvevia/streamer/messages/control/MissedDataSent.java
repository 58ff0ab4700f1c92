/*
 * Control message reporting that missed data was sent, holding a timestamp and a request id. Each
 * constructor stamps the current time, and the no-argument one passes -1, giving requestId -1 when
 * no id is supplied. Setters can overwrite both fields, and toString lists the class, timestamp
 * and request id.
 */
package com.selvevia.streamer.messages.control;

import java.util.Date;

/**
 * Example:
 * {
 * class: "MissedDataSent",
 * timestamp: new Date(),
 * requestId: 0
 * }
 */
public class MissedDataSent implements CtrlMessage {
    private Date timestamp;
    private int requestId;
    
    public MissedDataSent() {
        this(-1);
    }
    
    public MissedDataSent(int requestId) {
        timestamp = new Date();
        this.requestId = requestId;
    }
    
    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }
    
    public final Date getTimestamp() {
        return timestamp;
    }
    
    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }
    
    public final int getRequestId() {
        return requestId;
    }
    
    @Override
    public final String toString() {
        StringBuilder str = new StringBuilder();
        str.append("{");
        str.append("class: ").append(this.getClass().getSimpleName());
        str.append(", timestamp: ").append(timestamp);
        str.append(", requestId: ").append(requestId);
        str.append("}");
        return str.toString();
    }
}
