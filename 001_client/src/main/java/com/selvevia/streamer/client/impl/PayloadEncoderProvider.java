package com.selvevia.streamer.client.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.selvevia.qitch.Preconditions;

public class PayloadEncoderProvider {

    private final ObjectMapper json;


    public PayloadEncoderProvider(ObjectMapper json) {
        this.json = Preconditions.checkNotNull(json);
    }



    /**
     * Only the exact format "application/qitch" gets the decoded encoder. Any other value,
     * including null, falls back to JSON text.
     */
    public PayloadEncoder get(String format) {

        if ("application/qitch".equals(format)) {
            return new DecodedPayloadEncoder();
        } else {
            return new TextPayloadEncoder(json);
        }

    }
    
}
