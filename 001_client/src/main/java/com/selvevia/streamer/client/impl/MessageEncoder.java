/*
 * Adapts a supplied SMessageEncoder to the wasync Encoder interface, turning an SMessage into its
 * string form. Any exception from the encoder is logged and yields null instead of propagating.
 */
package com.selvevia.streamer.client.impl;

import com.google.common.base.Preconditions;
import com.selvevia.streamer.messages.smessage.SMessage;
import com.selvevia.streamer.messages.smessage.SMessageEncoder;

import org.atmosphere.wasync.Encoder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Encoder.
 */
public final class MessageEncoder implements Encoder<SMessage, String> {


    /**
     * Log.
     */
    private static final Logger log = LoggerFactory.getLogger(MessageEncoder.class);

    /**
     * Encoder.
     */
    private final SMessageEncoder encoder;

    /**
     * Constructor.
     */
    public MessageEncoder(SMessageEncoder encoder) {
        // A null encoder fails construction with a NullPointerException, so encode never has to
        // test for it.
        this.encoder = Preconditions.checkNotNull(encoder);
    }

    @Override
    public final String encode(SMessage msg) {
        try {
            return encoder.encode(msg);
        } catch (Exception e) {
            log.warn("Problem encoding message. Reason {}: {}", e.getClass().getSimpleName(), e.getMessage());
            log.debug("Problem encoding message.", e);
            return null;
        }
    }
}
