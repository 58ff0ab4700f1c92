/*
 * StreamFactory that forwards create and close to a single StompStreamFactory built from the given
 * Config. Each create call returns the delegate's stream unchanged, and close is passed straight
 * through.
 */
package com.selvevia.streamer.client;

import com.selvevia.streamer.client.cfg.Config;
import com.selvevia.streamer.client.factory.StompStreamFactory;

/**
 * Stream factory for creating stream objects using STOMP transport.
 * 
 * 
 */

public class StreamStompFactory implements StreamFactory {

    private final StompStreamFactory impl;

    public StreamStompFactory(Config cfg) {
        this.impl = new StompStreamFactory(cfg);
    }

    @Override
    public final Stream create() throws Exception {
        return this.impl.create();
    }

    @Override
    public final void close() {
        this.impl.close();
    }

}
