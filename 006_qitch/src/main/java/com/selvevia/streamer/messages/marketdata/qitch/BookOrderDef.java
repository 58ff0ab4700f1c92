/*
 * Fixes the byte layout of the 98-byte book order record. Each constant is a field's start
 * relative to the record start, and a field's width is the gap to the next offset, e.g. the order
 * reference runs 43 bytes from 50 to 93. The nested Flags class names the bits of the four-byte
 * flags field and offers test and set helpers that work on a plain int.
 */
package com.selvevia.streamer.messages.marketdata.qitch;

/**
 * Offsets and length of the fixed length book order message, and the masks of its flags field.
 */
public interface BookOrderDef {
    /**
     * Type id that selects this layout; BookOrderDecoder.type returns it.
     */
    public static final int TYPEID = 4;

    public static final int TIMESTAMP_OFFSET = 0;

    public static final int SYMBOL_OFFSET = 8;

    public static final int MMID_OFFSET = 12;

    public static final int ORDERID_OFFSET = 16;

    public static final int SIDE_OFFSET = 24;

    public static final int PRICE_OFFSET = 25;

    public static final int SIZE_OFFSET = 33;

    public static final int LASTUPDATE_OFFSET = 37;

    /**
     * Four bytes wide, up to the one-byte change type at 49; its bits are tested with the Flags
     * masks below.
     */
    public static final int FLAGS_OFFSET = 45;

    public static final int CHANGE_TYPE_OFFSET = 49;

    public static final int ORDER_REFERENCE_OFFSET = 50;

    public static final int EXCODE_OFFSET = 93;

    /**
     * Equals the exchange code offset 93 plus the five bytes of that field.
     */
    public static final int LENGTH = 98;

    /**
     * Each isX helper ANDs the given bits with one mask. No mask here uses bit 31, so testing the
     * result with > 0 is the same as testing it for non-zero.
     */
    class Flags {

        /**
         * Bits 0 to 10 are assigned in order, one per mask, and written in binary.
         */
        public static final int LOTSOF_MASK = 0b1;

        public static boolean isLotsOf(final int bits) {
            return (bits & LOTSOF_MASK) > 0;
        }

        public static final int ALLORNONE_MASK = 0b10;

        public static boolean isAllOrNone(final int bits) {
            return (bits & ALLORNONE_MASK) > 0;
        }

        public static final int MINIMUMFILLVOLUME_MASK = 0b100;

        public static boolean isMinimumFillVolume(final int bits) {
            return (bits & MINIMUMFILLVOLUME_MASK) > 0;
        }

        public static final int NONRESIDENT_MASK = 0b1000;

        public static boolean isNonResident(final int bits) {
            return (bits & NONRESIDENT_MASK) > 0;
        }

        public static final int CASHSETTLEMENT_MASK = 0b10000;

        public static boolean isCashSettlement(final int bits) {
            return (bits & CASHSETTLEMENT_MASK) > 0;
        }

        public static final int CASHTODAYSETTLEMENT_MASK = 0b100000;

        public static boolean isCashTodaySettlement(final int bits) {
            return (bits & CASHTODAYSETTLEMENT_MASK) > 0;
        }

        public static final int DELAYEDDATESETTLEMENT_MASK = 0b1000000;

        public static boolean isDelayedDateSettlement(final int bits) {
            return (bits & DELAYEDDATESETTLEMENT_MASK) > 0;
        }

        public static final int DERIVATIVERELATEDSETTLEMENT_MASK = 0b10000000;

        public static boolean isDerivativeRelatedSettlement(final int bits) {
            return (bits & DERIVATIVERELATEDSETTLEMENT_MASK) > 0;
        }

        public static final int NONNETSETTLEMENT_MASK = 0b100000000;

        public static boolean isNonNetSettlement(final int bits) {
            return (bits & NONNETSETTLEMENT_MASK) > 0;
        }

        public static final int MARKETORDER_MASK = 0b1000000000;

        public static boolean isMarketOrder(final int bits) {
            return (bits & MARKETORDER_MASK) > 0;
        }

        public static final int FIRMQUOTE_MASK = 0b10000000000;

        public static boolean isFirmQuote(final int bits) {
            return (bits & FIRMQUOTE_MASK) > 0;
        }

        /**
         * Bit 11 follows the firm quote mask's bit 10; from here on the masks are written in hex.
         */
        public static final int FUTURESETTLEMENT_MASK = 0x800;

        public static boolean isFutureSettlement(final int bits) {
            return (bits & FUTURESETTLEMENT_MASK) > 0;
        }

        /**
         * Setters return a new int and leave the argument unchanged. Setting ORs the mask in and
         * clearing ANDs with its complement, e.g. setFutureSettlement(0x3, true) gives 0x803 and
         * setFutureSettlement(0x803, false) gives 0x3.
         */
        public static int setFutureSettlement(final int bits, final boolean isset) {
            return isset ? (bits | FUTURESETTLEMENT_MASK) : (bits & (~FUTURESETTLEMENT_MASK));
        }

        public static final int NEXTDAYSETTLEMENT_MASK = 0x1000;

        public static boolean isNextDaySettlement(final int bits) {
            return (bits & NEXTDAYSETTLEMENT_MASK) > 0;
        }

        public static int setNextDaySettlement(final int bits, final boolean isset) {
            return isset ? (bits | NEXTDAYSETTLEMENT_MASK) : (bits & (~NEXTDAYSETTLEMENT_MASK));
        }

        /**
         * Bit 24, which leaves bits 13 to 23 without a mask in this class.
         */
        public static final int DISPLAY_MASK = 0x1000000;

        public static boolean isDisplay(final int bits) {
            return (bits & DISPLAY_MASK) > 0;
        }

        public static int setDisplay(final int bits, final boolean isset) {
            return isset ? (bits | DISPLAY_MASK) : (bits & (~DISPLAY_MASK));
        }

        /**
         * The three price masks take bits 28, 29 and 30 in turn.
         */
        public static final int PRICE_MARKET_MASK = 0x10000000;

        public static boolean isMarketPrice(final int bits) {
            return (bits & PRICE_MARKET_MASK) > 0;
        }

        public static int setMarketPrice(final int bits, final boolean isset) {
            return isset ? (bits | PRICE_MARKET_MASK) : (bits & (~PRICE_MARKET_MASK));
        }

        public static final int PRICE_OPENING_MASK = 0x20000000;

        public static boolean isOpeningPrice(final int bits) {
            return (bits & PRICE_OPENING_MASK) > 0;
        }

        public static int setOpeningPrice(final int bits, final boolean isset) {
            return isset ? (bits | PRICE_OPENING_MASK) : (bits & (~PRICE_OPENING_MASK));
        }

        public static final int PRICE_MUSTBEFILLED_MASK = 0x40000000;

        public static boolean isPriceMustBeFilled(final int bits) {
            return (bits & PRICE_MUSTBEFILLED_MASK) > 0;
        }

        public static int setPriceMustBeFilled(final int bits, final boolean isset) {
            return isset ? (bits | PRICE_MUSTBEFILLED_MASK) : (bits & (~PRICE_MUSTBEFILLED_MASK));
        }
    }
}
