/*
 * Byte layout of the subscribe response, type 103: code, reason, request id and three 4-byte list
 * counts.
 */
package com.selvevia.streamer.messages.control.qitch;

public interface SubscribeResponseDef {
    public static final int TYPEID = 103;

    public static final int CODE_OFFSET = 0;
    public static final int REASON_OFFSET = 4;
    public static final int REQUEST_ID_OFFSET = REASON_OFFSET + QITCHControlMessages.REASON_LENGTH;

    /**
     * The counts appear in the same order as the lists stored after the header: entitlements,
     * rejected symbols, invalid symbols.
     */
    public static final int NUMBER_OF_ENTITLEMENTS_OFFSET = REQUEST_ID_OFFSET + 4;
    public static final int NUMBER_OF_REJECTED_SYMBOLS_OFFSET = NUMBER_OF_ENTITLEMENTS_OFFSET + 4;
    public static final int NUMBER_OF_INVALID_SYMBOLS_OFFSET = NUMBER_OF_REJECTED_SYMBOLS_OFFSET + 4;

    /**
     * The header ends at 20 + REASON_LENGTH bytes.
     */
    public static final int FIXED_LENGTH = NUMBER_OF_INVALID_SYMBOLS_OFFSET + 4;
}
