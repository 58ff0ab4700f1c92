package com.selvevia.streamer.client;

/**
 * On close callback function.
 */
public interface OnClose {
    
    
    /**
     * Called when the stream comes to a CLOSED state, either due to error, 
     * connection closing, or client close() call.
     * Client can occasionally check for stream.state(), and when finds out that the stream is closed,
     * determined by the specific transport, call stream.open(...) to reconnect.
     */
    void closed();
}
