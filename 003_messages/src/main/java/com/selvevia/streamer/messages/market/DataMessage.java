package com.selvevia.streamer.messages.market;

/**
 * Marker interface to group Data messages.
 *
 */
public interface DataMessage {

}
