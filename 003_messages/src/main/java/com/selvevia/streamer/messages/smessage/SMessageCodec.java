/*
 * Holds the shared message type constant '1'; it cannot be instantiated.
 */
package com.selvevia.streamer.messages.smessage;

public final class SMessageCodec {

  public static final char TYPE_1 = '1';

  private SMessageCodec() {
    // no instances
  }

}
