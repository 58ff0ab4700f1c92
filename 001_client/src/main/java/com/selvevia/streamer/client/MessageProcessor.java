/*
 * Contract with a market-data callback passed to start, timestamped messages to process, and stop.
 */
package com.selvevia.streamer.client;

public interface MessageProcessor {

    void start(OnMarketDataMessage market);

    void stop();

    void process(long timestamp, Object message);
}
