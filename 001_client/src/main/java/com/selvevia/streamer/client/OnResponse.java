/*
 * Result callback for Stream requests: response gets the typed reply, error an exception.
 */
package com.selvevia.streamer.client;

public interface OnResponse<R> {

    void response(R response);

    void error(Exception ex);
}
