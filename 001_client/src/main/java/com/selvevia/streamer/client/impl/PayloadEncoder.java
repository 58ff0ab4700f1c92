package com.selvevia.streamer.client.impl;

import com.selvevia.streamer.messages.control.CtrlMessage;

import java.io.IOException;

/**
 * Payload encoder.
 *
 */
public interface PayloadEncoder {

  /**
   * Encode the payload.
   * <p/>
   * @return A message carrying the encoded payload.
   * @throws IOException
   */
  MessageImpl encode(CtrlMessage data) throws IOException;
}
