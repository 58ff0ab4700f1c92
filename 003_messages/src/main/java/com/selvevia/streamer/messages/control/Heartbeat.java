/*
 * Keep-alive control message carrying a single timestamp, which stays null until setTimestamp is
 * called. toString prints the class name and that timestamp in Date's own format.
 */
package com.selvevia.streamer.messages.control;

import java.util.Date;

/**
 * Examples:
 * {
 * class: "Heartbeat",
 * timestamp: new Date()
 * }
 */

public final class Heartbeat implements CtrlMessage {
    
    private Date timestamp;

    public final Date getTimestamp() {
        return timestamp;
    }
    
    public final void setTimestamp(Date val) {
        timestamp = val;
    }
    
    @Override
    public final String toString() {
        StringBuilder str = new StringBuilder();

        str.append("{");
        str.append("class: ").append(getClass().getSimpleName());
        str.append(", timestamp: ").append(timestamp);
        str.append("}");

        return str.toString();
    }

}
