/*
 * Encodes an SMessage to a string through the private Encoder_1 adapter, which wraps
 * SMessageEncoder_1, the only encoder the constructor installs.
 */
package com.selvevia.streamer.messages.smessage;

import com.selvevia.streamer.messages.smessage.v1.SMessageEncoder_1;

public final class SMessageEncoder {

  private final Encoder encoder;

  public SMessageEncoder() {
    this.encoder = new Encoder_1();
  }

  /**
   * The result and any failure come straight from SMessageEncoder_1; nothing is added or caught
   * here.
   */
  public final String encode(SMessage msg) throws Exception {
    return this.encoder.encode(msg);
  }

  private interface Encoder {
    String encode(SMessage msg);
  }

  private static class Encoder_1 implements Encoder {

    private final SMessageEncoder_1 encoder;

    Encoder_1() {
      this.encoder = new SMessageEncoder_1();
    }

    @Override
    public String encode(SMessage msg) {
      return this.encoder.encode(msg);
    }

  }

}
