/*
 * Byte offsets of the 42-byte last sale record; the one-byte tick at 36 leaves the exchange code
 * at 37 with five bytes to the end.
 */
package com.selvevia.streamer.messages.marketdata.qitch;

/**
 * Offsets and length of the fixed length Last Sale message.
 */
public interface LastSaleDef {
    public static final int TYPEID = 13;

    public static final int TIMESTAMP_OFFSET = 0;
    public static final int SYMBOL_OFFSET = 8;

    public static final int LAST_OFFSET = 12;
    public static final int PREVCLOSE_OFFSET = 20;

    public static final int ACCUMULATEDVOLUME_OFFSET = 28;

    public static final int TICK_OFFSET = 36;

    public static final int LASTTRADEEXCODE_OFFSET = 37;

    public static final int LENGTH = 42;
}
