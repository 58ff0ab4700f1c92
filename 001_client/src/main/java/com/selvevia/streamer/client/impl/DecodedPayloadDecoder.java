/*
 * Returns the decoded payload already held by a MessageImpl: null input yields null, and any other
 * SMessage implementation raises an IOException naming its class.
 */
package com.selvevia.streamer.client.impl;

import com.selvevia.streamer.messages.smessage.SMessage;

import java.io.IOException;

/**
 * A {@link PayloadDecoder} for messages whose payload is already decoded.
 */
public class DecodedPayloadDecoder implements PayloadDecoder {

  @Override
  public Object decode(SMessage in) throws IOException {
        if (in instanceof MessageImpl) return ((MessageImpl) in).decodedpayload();
        if (null != in) throw new IOException("Unsupported SMessage implementation " + in.getClass().getName());
        return null;
    }
}
