/*
 * Byte offsets of the 67-byte derivative info record. The 26-byte root symbol spans 4 to 30, and
 * the minimum tick size fills the last eight bytes, 59 to 67.
 */
package com.selvevia.streamer.messages.marketdata.qitch;

public interface DerivativeInfoDef {
    public static final int TYPEID = 12;

    public static final int SYMBOL_OFFSET = 0;

    public static final int ROOTSYMBOL_OFFSET = 4;

    public static final int EXPIRATION_OFFSET = 30;

    public static final int DELIVERY_OFFSET = 38;

    public static final int OPENINTEREST_OFFSET = 46;

    public static final int CONTRACTSIZE_OFFSET = 54;

    public static final int CALLPUTINDICATOR_OFFSET = 58;

    public static final int MINTICKSIZE_OFFSET = 59;

    public static final int LENGTH = 67;
}
