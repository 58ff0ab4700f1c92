package com.selvevia.streamer.client.impl;

import com.selvevia.streamer.messages.control.CtrlMessage;

import java.io.IOException;

/**
 * A {@link PayloadEncoder} that carries the control message as an already decoded payload.
 */
public class DecodedPayloadEncoder implements PayloadEncoder {

    @Override
    public MessageImpl encode(CtrlMessage data) throws IOException {
        // Nothing is serialized: the control message rides along as the decoded payload, with the
        // default type and no text payload.
        return new MessageImpl().decodedpayload(data);
    }
}
