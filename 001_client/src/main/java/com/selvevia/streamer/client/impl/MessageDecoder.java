/*
 * Adapts SMessageDecoder to the wasync Decoder interface. Only MESSAGE events are decoded and
 * every other event yields null. A null string or a decode failure also yields null instead of an
 * exception.
 */
package com.selvevia.streamer.client.impl;

import com.selvevia.streamer.messages.smessage.SMessage;
import com.selvevia.streamer.messages.smessage.SMessageDecoder;

import org.atmosphere.wasync.Decoder;
import org.atmosphere.wasync.Event;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class MessageDecoder implements Decoder<String, Object> {

    /**
     * Log.
     */
    private static final Logger log = LoggerFactory.getLogger(MessageDecoder.class);

    /**
     * Decoder.
     */
    private final SMessageDecoder decoder = new SMessageDecoder();

    /**
     * Constructor.
     */
    public MessageDecoder() {
    }

    /**
     * Decode.
     *
     */
    @Override
    public final Object decode(Event evt, String s) {
        if (Event.MESSAGE.equals(evt)) return decodesmessage(s);
        return null;
    }

    /**
     * Decode an {@link SMessage}.
     */
    private SMessage decodesmessage(String in) {
        if (null == in) return null;
        try {
            return decoder.decode(in);
        } catch (Exception e) {
            // The warning holds only the exception class and text; the full stack trace goes to
            // debug level.
            log.warn("Problem decoding message. Reason {}: {}.", e.getClass().getSimpleName(), e.getMessage());
            log.debug("Problem decoding message.", e);
            return null;
        }
    }
}
