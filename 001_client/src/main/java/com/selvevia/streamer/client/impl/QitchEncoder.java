/*
 * Serialises an outgoing SMessage to QITCH bytes through an injected BlockEncoder, passing the
 * message's sequence number and its decoded payload object. Only MessageImpl instances are
 * encoded. Any other type, a null message or an encoding failure yields null. Failures are logged
 * at warn, with the stack trace at debug.
 */
package com.selvevia.streamer.client.impl;

import com.google.common.base.Preconditions;
import com.selvevia.qitch.BlockEncoder;
import com.selvevia.streamer.messages.smessage.SMessage;

import org.atmosphere.wasync.Encoder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QitchEncoder implements Encoder<SMessage, byte[]> {

    private static final Logger log = LoggerFactory.getLogger(QitchEncoder.class);

    private final BlockEncoder encoder;
    
    public QitchEncoder(BlockEncoder encoder) {
        this.encoder = Preconditions.checkNotNull(encoder);
    }

    
    
    public byte[] encode(SMessage msg) {

        try {
            if (msg instanceof MessageImpl) {
                return this.encoder.encode(msg.sequencenumber(), 0, ((MessageImpl) msg).decodedpayload());
            } else if (msg != null ){
                log.warn("Unsupported SMessage implementation {}", msg.getClass().getName());
            }
        } catch(Exception e) {
            log.warn("Problem encoding message. Reason {}: {}", e.getClass().getSimpleName(), e.getMessage());
            log.debug("Problem encoding message." , e);
        }
        return null;
    }
    
}
