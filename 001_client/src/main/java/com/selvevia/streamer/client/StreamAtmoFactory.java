/*
 * StreamFactory that forwards create and close to a single StreamFactoryImpl built from the Config
 * given to the constructor. Every stream it returns comes from that one delegate, and close is
 * passed straight through to it.
 */
package com.selvevia.streamer.client;

import com.selvevia.streamer.client.cfg.Config;
import com.selvevia.streamer.client.factory.StreamFactoryImpl;

/**
 * ATMO stream factory for using ATMO-flavored stream and managing its lifetime.
 * 
 */
public final class StreamAtmoFactory implements StreamFactory {

    private final StreamFactoryImpl impl;

    public StreamAtmoFactory(Config cfg) {
        this.impl = new StreamFactoryImpl(cfg);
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
