/*
 * Byte layout of the unsubscribe response, type 104: code, reason, request id and an entitlement
 * count.
 */
package com.selvevia.streamer.messages.control.qitch;

public interface UnsubscribeResponseDef {
    public static final int TYPEID = 104;

    public static final int CODE_OFFSET = 0;
    public static final int REASON_OFFSET = 4;
    public static final int REQUEST_ID_OFFSET = REASON_OFFSET + QITCHControlMessages.REASON_LENGTH;

    public static final int NUMBER_OF_UNSUBSCRIBED_ENTITLEMENTS_OFFSET = REQUEST_ID_OFFSET + 4;

    /**
     * The entitlements follow the header, which is 12 + REASON_LENGTH bytes.
     */
    public static final int FIXED_LENGTH = NUMBER_OF_UNSUBSCRIBED_ENTITLEMENTS_OFFSET + 4;
}
