/*
 * Decodes a string into an SMessage by passing it through the private Decoder_1 adapter to
 * SMessageDecoder_1, the only decoder the constructor installs.
 */
package com.selvevia.streamer.messages.smessage;

import com.selvevia.streamer.messages.smessage.v1.SMessageDecoder_1;

public final class SMessageDecoder {

  private final Decoder decoder;

  public SMessageDecoder() {
    this.decoder = new Decoder_1();
  }

  /**
   * Any exception from the underlying decoder propagates to the caller unchanged.
   */
  public final SMessage decode(String string) throws Exception {
    return decoder.decode(string);
  }

  private interface Decoder {
    SMessage decode(String string) throws Exception;
  }

  private static class Decoder_1 implements Decoder {

    private final SMessageDecoder_1 decoder;

    Decoder_1() {
      decoder = new SMessageDecoder_1();
    }

    @Override
    public SMessage decode(String string) throws Exception {
      return decoder.decode(string);
    }

  }
}
