package com.selvevia.streamer.client.impl;

import com.selvevia.streamer.messages.smessage.SMessage;

import java.io.IOException;

/**
 * Payload decoder.
 *
 */
public interface PayloadDecoder {

  /**
   * Decode the payload.
   * <p/>
   * @return A decoded payload object.
   * @throws IOException
   */
  Object decode(SMessage in) throws IOException;
}
