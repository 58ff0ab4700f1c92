package com.selvevia.streamer.client;

/**
 * Stream factory interface for instantiating Stream objects.
 * 
 * 
 */

public interface StreamFactory {

    /**
     * Create new stream object.
     * 
     * @return a Stream
     * @throws Exception on error
     */
    Stream create() throws Exception;

    /**
     * Close this factory.
     */
    void close();

}
