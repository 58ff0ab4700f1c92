/*
 * Turns one message value of type V into its text form.
 */
package com.selvevia.streamer.messages.fmt;

public interface MessageFormatter<V> {
    String fmt(V val);
}
