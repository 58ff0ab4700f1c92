/*
 * Byte offsets of the 92-byte interval record: an eight-byte timestamp, a four-byte locate code at
 * 8, then ten eight-byte slots from 12 up to the decimal volume at 84.
 */
package com.selvevia.streamer.messages.marketdata.qitch;

/**
 * Offsets and length of the fixed length Interval message.
 */
public interface IntervalDef {
    public static final int TYPEID = 8;

    public static final int TIMESTAMP_OFFSET = 0;

    public static final int SYMBOL_OFFSET = 8;

    public static final int OPEN_OFFSET = 12;

    public static final int LOW_OFFSET = 20;

    public static final int HIGH_OFFSET = 28;

    public static final int LAST_OFFSET = 36;

    public static final int VOLUME_OFFSET = 44;

    public static final int STARTTIME_OFFSET = 52;

    public static final int OPENTIME_OFFSET = 60;

    public static final int LASTTIME_OFFSET = 68;

    public static final int TRADEVALUE_OFFSET = 76;

    public static final int LONGDECIMALVOLUME_OFFSET = 84;

    public static final int LENGTH = 92;

}
