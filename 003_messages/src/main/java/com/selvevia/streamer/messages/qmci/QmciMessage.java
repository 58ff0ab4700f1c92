package com.selvevia.streamer.messages.qmci;

/**
 * Marks the QMCI messages of this package, each read by its static decode(ByteBuffer).
 */
public interface QmciMessage {
}
