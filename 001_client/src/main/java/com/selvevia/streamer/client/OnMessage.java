package com.selvevia.streamer.client;

/**
 * Stream registers both data and control handlers as OnMessage<?>.
 */
public interface OnMessage<M> {
    
    
    
    /**
     * Client-provided message callback function.
     * @param message data or control message
     */
    void message(M message);
}
