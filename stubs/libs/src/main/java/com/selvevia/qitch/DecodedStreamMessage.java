// Stands in for the maker's QITCH library: one decoded entry of a block.
package com.selvevia.qitch;

public class DecodedStreamMessage {

    private final long blockSequenceNumber;

    private final int messageCount;

    private final Object message;

    public DecodedStreamMessage(long blockSequenceNumber, int messageCount, Object message) {
        this.blockSequenceNumber = blockSequenceNumber;
        this.messageCount = messageCount;
        this.message = message;
    }

    public long getBlockSequenceNumber() {
        return blockSequenceNumber;
    }

    /**
     * The number of entries decoded from the block this entry came from.
     */
    public int getMessageCount() {
        return messageCount;
    }

    public Object getMessage() {
        return message;
    }
}
