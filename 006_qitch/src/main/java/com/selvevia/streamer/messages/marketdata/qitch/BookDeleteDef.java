package com.selvevia.streamer.messages.marketdata.qitch;

/**
 * Offsets and length of the fixed length book delete message.
 */
public interface BookDeleteDef {
    public static final int TYPEID = 5;

    public static final int TIMESTAMP_OFFSET = 0;

    public static final int SYMBOL_OFFSET = 8;

    public static final int ORDER_REFERENCE_OFFSET = 16;

    /**
     * The order reference runs from 16 to the end. That is 43 bytes, the same width as the order
     * reference in the book order message (50 to 93).
     */
    public static final int LENGTH = 59;

}
