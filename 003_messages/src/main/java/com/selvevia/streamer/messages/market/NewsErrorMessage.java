/*
 * Data message carrying an event, a code and message text as strings.
 */
package com.selvevia.streamer.messages.market;

public interface NewsErrorMessage extends DataMessage {

    public String getEvent();

    public String getCode();

    public String getMessage();
}
