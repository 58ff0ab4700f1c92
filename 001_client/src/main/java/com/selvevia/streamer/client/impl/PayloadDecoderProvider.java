package com.selvevia.streamer.client.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.selvevia.qitch.Preconditions;
import com.selvevia.streamer.messages.MimeTypes;

/**
 * Decoder provider.
 * <p/>
 *
 */
public class PayloadDecoderProvider {

    /**
     * The known payload representations.
     * see {@link QmciMessageFactory}
     */
    private final QmciMessageFactory qmci;

    /**
     * Json mapper.
     */
    private final ObjectMapper json;

    /**
     * Constructor.
     * 
     * @param json The json {@link ObjectMapper}.
     * @param qmci The qmci message factory.
     */
    public PayloadDecoderProvider(QmciMessageFactory qmci, ObjectMapper json) {
        // Both dependencies are required, so a null fails at construction.
        this.qmci = Preconditions.checkNotNull(qmci);
        this.json = Preconditions.checkNotNull(json);
    }

    /**
     * Get the decoder.
     * 
     * @param format The payload format at hand.
     * @return An object capable of decoding messages.
     */
    public PayloadDecoder get(String format) {
        // Only an exact, case-sensitive match selects the pass-through decoder. Any other format,
        // including null, gets the text decoder. A new decoder is built on every call.
        if (MimeTypes.QITCH.equals(format)) return new DecodedPayloadDecoder();
        return new TextPayloadDecoder(qmci, json);
    }
}
