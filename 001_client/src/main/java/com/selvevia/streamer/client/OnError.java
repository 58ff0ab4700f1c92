/*
 * Callback registered through Stream.onerror; it is handed a StreamException describing a failure.
 */
package com.selvevia.streamer.client;

public interface OnError {

    void error(StreamException error);
}
