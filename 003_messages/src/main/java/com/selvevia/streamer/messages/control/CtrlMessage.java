package com.selvevia.streamer.messages.control;

/**
 * The common interface implemented for all control messages.
 */
public interface CtrlMessage {
      
}
