// Stands in for the maker's QITCH library: the encoder of one message kind.
package com.selvevia.qitch;

public interface DataEncoder<T> {

    /**
     * The type id written in front of the payload in a block entry.
     */
    int type();

    /**
     * The number of bytes encode writes for data.
     */
    int length(T data);

    /**
     * Writes data into dst, which is zero-filled, from offset on; returns dst.
     */
    byte[] encode(byte[] dst, int offset, T data);
}
