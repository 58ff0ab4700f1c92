/*
 * Delivers each message straight to the handler given to start, on the caller's thread and with no
 * queue. stop does nothing. The handler field is volatile, so a start on one thread is seen by
 * process on another.
 */
package com.selvevia.streamer.client.impl;

import com.selvevia.streamer.client.MessageProcessor;
import com.selvevia.streamer.client.OnMarketDataMessage;

public class SynchronousMessageProcessor implements MessageProcessor {

    private volatile OnMarketDataMessage ondatamessage;

    @Override
    public void start(OnMarketDataMessage ondatamessage) {
        this.ondatamessage = ondatamessage;
    }

    @Override
    public void stop() {
    }

    @Override
    public void process(long timestamp, Object message) {
        ondatamessage.on(timestamp, message);
    }


}
