package com.selvevia.streamer.messages.marketdata.qitch;

/**
 * Offsets and length of the fixed length Alert message.
 */
public interface AlertDef {
    public static final int TYPEID = 17;

    public static final int SYMBOL_OFFSET = 0;

    public static final int TIMESTAMP_OFFSET = 26;

    public static final int INSTRUMENTTYPE_OFFSET = 34;

    public static final int ALERTID_OFFSET = 35;

    public static final int TRIGGERVALUE_OFFSET = 43;

    /**
     * Field widths from the offset gaps: 26 symbol + 8 timestamp + 1 instrument type + 8 alert id
     * + 8 trigger value = 51.
     */
    public static final int LENGTH = 51;

}
