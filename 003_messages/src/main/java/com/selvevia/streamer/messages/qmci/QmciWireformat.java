package com.selvevia.streamer.messages.qmci;

import java.nio.ByteOrder;

/**
 * The byte order of the multi-byte fields in a QMCI frame; a buffer is set to it before decoding.
 */
public final class QmciWireformat {

    public static final ByteOrder BYTE_ORDER = ByteOrder.BIG_ENDIAN;

    private QmciWireformat() {
    }
}
