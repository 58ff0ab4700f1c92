/*
 * Byte offsets of the 58-byte imbalance status record. The one-byte imbalance type at 4 and the
 * one-byte side at 29 shift the later fields off eight-byte alignment, and the price variation
 * fills the last eight bytes.
 */
package com.selvevia.streamer.messages.marketdata.qitch;

/**
 * Offsets and length of the fixed length Imbalance Status message.
 */
public interface ImbalanceStatusDef {
    public static final int TYPEID = 16;

    public static final int LOCATECODE_OFFSET = 0;

    public static final int IMBALANCE_TYPE_OFFSET = 4;

    public static final int TIMESTAMP_OFFSET = 5;

    public static final int REFERENCEPRICE_OFFSET = 13;

    public static final int SIZE_OFFSET = 21;

    public static final int ORDERSIDE_OFFSET = 29;

    public static final int PAIREDVOLUME_OFFSET = 30;

    public static final int NEARINDICATIVEPRICE_OFFSET = 34;

    public static final int FARINDICATIVEPRICE_OFFSET = 42;

    public static final int PRICEVARIATION_OFFSET = 50;

    public static final int LENGTH = 58;

}
