// Stands in for the maker's QITCH library: writes messages as one block.
package com.selvevia.qitch;

import java.util.Collections;
import java.util.List;

/**
 * A block is a 12-byte header [int32 block length, header included][uint32 sequence number]
 * [uint16 message count][uint16 id], then per message [ubyte type][int32 payload length][payload].
 */
public class BlockEncoder {

    public static final int HEADER_LENGTH = 12;

    public static final int ENTRY_HEADER_LENGTH = 5;

    private final MessageEncoder encoder;

    private BlockEncoder(MessageEncoder encoder) {
        this.encoder = encoder;
    }

    /**
     * One message in a block of its own.
     */
    public byte[] encode(long sequencenumber, int id, Object message) {
        return encodeblock(sequencenumber, id, Collections.singletonList(message));
    }

    /**
     * All messages, in order, in one block.
     */
    public byte[] encodeblock(long sequencenumber, int id, List<?> messages) {
        if (messages.isEmpty()) {
            throw new IllegalArgumentException("A block needs at least one message");
        }
        int length = HEADER_LENGTH;
        for (Object m : messages) {
            length += ENTRY_HEADER_LENGTH + encoder.encoder(m).length(m);
        }
        byte[] dst = new byte[length];
        QITCH.int32(dst, 0, length);
        QITCH.uint32(dst, 4, sequencenumber);
        QITCH.uint16(dst, 8, messages.size());
        QITCH.uint16(dst, 10, id);
        int offset = HEADER_LENGTH;
        for (Object m : messages) {
            DataEncoder<Object> enc = encoder.encoder(m);
            int len = enc.length(m);
            QITCH.ubyte(dst, offset, enc.type());
            QITCH.int32(dst, offset + 1, len);
            enc.encode(dst, offset + ENTRY_HEADER_LENGTH, m);
            offset += ENTRY_HEADER_LENGTH + len;
        }
        return dst;
    }

    public static class Builder {

        private MessageEncoder encoder;

        public Builder encoder(MessageEncoder encoder) {
            this.encoder = encoder;
            return this;
        }

        public BlockEncoder build() {
            return new BlockEncoder(Preconditions.checkNotNull(encoder));
        }
    }
}
