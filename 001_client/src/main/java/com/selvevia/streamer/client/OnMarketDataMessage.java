/*
 * Callback taking a media date and data object; MessageProcessor.start receives one.
 */
package com.selvevia.streamer.client;

public interface OnMarketDataMessage {
    
    void on(long mediaDate, Object data);

}
