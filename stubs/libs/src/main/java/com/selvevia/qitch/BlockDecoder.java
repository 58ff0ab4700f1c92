// Stands in for the maker's QITCH library: reads blocks back, one entry per decode() call.
package com.selvevia.qitch;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Gathers the bytes of one block (layout in {@link BlockEncoder}) across add() calls. Once the
 * block is complete, decode() hands out its entries one per call, then null.
 */
public class BlockDecoder {

    /**
     * A block length beyond this is taken as corrupt input.
     */
    public static final int MAX_BLOCK_LENGTH = 64 << 20;

    private final Map<Integer, DataDecoder<?>> decoders;

    private final Deque<DecodedStreamMessage> queue = new ArrayDeque<>();

    private byte[] buffer;

    // bytes of the current block held in buffer
    private int filled;

    // length of the current block, -1 until its first 4 bytes are in
    private int blockLength = -1;

    private long blocksequencenumber;

    private BlockDecoder(int buffersize, Map<Integer, DataDecoder<?>> decoders) {
        this.buffer = new byte[Math.max(buffersize, BlockEncoder.HEADER_LENGTH)];
        this.decoders = decoders;
    }

    /**
     * Takes bytes up to the end of the current block and returns how many of length it did not
     * take. Takes none while a block waits to be decoded or its entries to be handed out.
     */
    public int add(byte[] src, int offset, int length) {
        if (!queue.isEmpty() || filled == blockLength) {
            return length;
        }
        int taken = 0;
        if (blockLength < 0) {
            taken = copy(src, offset, Math.min(length, 4 - filled));
            if (filled < 4) {
                return length - taken;
            }
            blockLength = QITCH.int32(buffer, 0);
            if (blockLength < BlockEncoder.HEADER_LENGTH || blockLength > MAX_BLOCK_LENGTH) {
                int corrupt = blockLength;
                reset();
                throw new IllegalArgumentException("Invalid block length " + corrupt);
            }
            if (blockLength > buffer.length) {
                buffer = Arrays.copyOf(buffer, blockLength);
            }
        }
        taken += copy(src, offset + taken, Math.min(length - taken, blockLength - filled));
        return length - taken;
    }

    /**
     * The next entry of the current block as a one-element list, or null when none is ready.
     * Type ids without a decoder are skipped and not counted.
     */
    public List<DecodedStreamMessage> decode() {
        if (queue.isEmpty() && filled == blockLength) {
            int end = blockLength;
            reset();
            blocksequencenumber = QITCH.uint32(buffer, 4);
            int count = QITCH.uint16(buffer, 8);
            List<Object> messages = new ArrayList<>(count);
            int offset = BlockEncoder.HEADER_LENGTH;
            for (int i = 0; i < count; i++) {
                int len = offset + BlockEncoder.ENTRY_HEADER_LENGTH <= end ? QITCH.int32(buffer, offset + 1) : -1;
                int start = offset + BlockEncoder.ENTRY_HEADER_LENGTH;
                if (len < 0 || len > end - start) {
                    throw new IllegalArgumentException("Entry " + i + " runs past the block end");
                }
                DataDecoder<?> decoder = decoders.get(QITCH.ubyte(buffer, offset));
                if (decoder != null) {
                    messages.add(decoder.decode(Arrays.copyOfRange(buffer, start, start + len), 0, len));
                }
                offset = start + len;
            }
            for (Object m : messages) {
                queue.add(new DecodedStreamMessage(blocksequencenumber, messages.size(), m));
            }
        }
        return queue.isEmpty() ? null : Collections.singletonList(queue.poll());
    }

    /**
     * The sequence number of the last block decode() opened, 0 before the first.
     */
    public long blocksequencenumber() {
        return blocksequencenumber;
    }

    private int copy(byte[] src, int offset, int n) {
        System.arraycopy(src, offset, buffer, filled, n);
        filled += n;
        return n;
    }

    private void reset() {
        filled = 0;
        blockLength = -1;
    }

    public static class Builder {

        private final int buffersize;

        private final Map<Integer, DataDecoder<?>> decoders = new HashMap<>();

        public Builder(int buffersize) {
            this.buffersize = buffersize;
        }

        public Builder add(DataDecoder<?> decoder) {
            decoders.put(decoder.type(), decoder);
            return this;
        }

        public BlockDecoder build() {
            return new BlockDecoder(buffersize, new HashMap<>(decoders));
        }
    }
}
