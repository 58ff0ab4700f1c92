/*
 * Picks the encoder for outgoing control messages from a format string: the QITCH MIME type gets a
 * DecodedPayloadEncoder, and any other value, null included, gets a TextPayloadEncoder built on
 * the injected ObjectMapper.
 */
package com.selvevia.streamer.client.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.selvevia.qitch.Preconditions;
import com.selvevia.streamer.messages.MimeTypes;

public class PayloadEncoderProvider {

    private final ObjectMapper json;


    public PayloadEncoderProvider(ObjectMapper json) {
        this.json = Preconditions.checkNotNull(json);
    }



    public PayloadEncoder get(String format) {

        if (MimeTypes.QITCH.equals(format)) {
            return new DecodedPayloadEncoder();
        } else {
            return new TextPayloadEncoder(json);
        }

    }
    
}
