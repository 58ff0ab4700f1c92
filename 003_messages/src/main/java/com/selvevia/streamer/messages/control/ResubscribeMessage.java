package com.selvevia.streamer.messages.control;

import java.util.Date;

/**
 * Control message asking for a resubscription.
 */
public class ResubscribeMessage  implements CtrlMessage {


    /** Each ResubscribeMessage instance is created with a <br>
     * time stamp. */
    private Date timestamp = new Date();

    /**
     * Replaces the timestamp set at construction. Null is accepted and toString then prints
     * "null".
     */
    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Returns the stored Date itself, so a caller mutating it changes this message's timestamp.
     */
    public final Date getTimestamp() {
        return timestamp;
    }

    @Override
    public final String toString() {
        final StringBuilder str = new StringBuilder();
        str.append("{");
        str.append("class: ").append(this.getClass().getSimpleName());
        str.append(", timestamp: ").append(timestamp);
        str.append("}");
        return str.toString();
    }

}
