/*
 * Checked exception for stream failures, built from a message or a wrapped cause; Stream.open
 * declares it.
 */
package com.selvevia.streamer.client;

/**
 * Stream base api exception class
 */

public final class StreamException extends Exception {

    public StreamException(String msg) {
        super(msg);
    }

    public StreamException(Throwable cause) {
        super(cause);
    }

}
