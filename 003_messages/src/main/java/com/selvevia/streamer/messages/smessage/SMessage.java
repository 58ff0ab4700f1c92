package com.selvevia.streamer.messages.smessage;

/**
 * Read-only message view; SMessageEncoder and SMessageDecoder convert it to and from a String.
 */
public interface SMessage {

  char type();

  /**
   * The sequence number.
   */
  long sequencenumber();

  long timestamp();

  int id();

  /**
   * The encoding format of the payload.
   */
  char encoding();

  /**
   * The mime type of the resolved payload.
   */
  char mimetype();

  /**
   * The intended message.
   */
  String payload();

}
