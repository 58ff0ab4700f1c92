/*
 * Byte layout of the stats response, type 109: a 4-byte code at offset 0, a reason field, then
 * seven 4-byte integers, which are the request id and six counters.
 */
package com.selvevia.streamer.messages.control.qitch;

public interface StatsResponseDef {
    public static final int TYPEID = 109;

    public static final int CODE_OFFSET = 0;
    public static final int REASON_OFFSET = 4;
    /**
     * Each later offset builds on the one before it. Changing a field width or inserting a field
     * therefore shifts every offset after it, and LENGTH too.
     */
    public static final int REQUEST_ID_OFFSET = REASON_OFFSET + QITCHControlMessages.REASON_LENGTH;
    public static final int NUMBER_OF_SUBSCRIBED_L1_OFFSET = REQUEST_ID_OFFSET + 4;
    public static final int NUMBER_OF_AVAILABLE_L1_OFFSET = NUMBER_OF_SUBSCRIBED_L1_OFFSET + 4;
    public static final int NUMBER_OF_SUBSCRIBED_L2_OFFSET = NUMBER_OF_AVAILABLE_L1_OFFSET + 4;
    public static final int NUMBER_OF_AVAILABLE_L2_OFFSET = NUMBER_OF_SUBSCRIBED_L2_OFFSET + 4;
    public static final int NUMBER_OF_OPENED_CONNECTIONS_OFFSET = NUMBER_OF_AVAILABLE_L2_OFFSET + 4;
    public static final int NUMBER_OF_AVAILABLE_CONNECTIONS_OFFSET = NUMBER_OF_OPENED_CONNECTIONS_OFFSET + 4;

    /**
     * The request id starts at 4 + REASON_LENGTH and seven 4-byte fields follow, so the message is
     * 32 + REASON_LENGTH bytes.
     */
    public static final int LENGTH =  NUMBER_OF_AVAILABLE_CONNECTIONS_OFFSET + 4;
}
