// Stands in for the maker's QITCH library: the decoder of one message kind.
package com.selvevia.qitch;

public interface DataDecoder<T> {

    /**
     * The type id that marks this kind in a block entry.
     */
    int type();

    T decode(byte[] src, int offset, int length);
}
