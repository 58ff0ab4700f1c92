/*
 * Writes an unsubscribe response into a caller-supplied array: the fixed header, then each
 * unsubscribed entitlement at a fixed stride. A null collection counts as empty both in length()
 * and in the count written to the header. The size, the count and the entries written therefore
 * stay consistent.
 */
package com.selvevia.streamer.messages.control.qitch;

import com.selvevia.qitch.DataEncoder;
import com.selvevia.qitch.QITCH;
import com.selvevia.streamer.messages.control.StreamEntitlement;
import com.selvevia.streamer.messages.control.UnsubscribeResponse;

public class UnsubscribeResponseEncoder implements DataEncoder<UnsubscribeResponse> {
    public int type() {
        return UnsubscribeResponseDef.TYPEID;
    }

    @Override
    public int length(UnsubscribeResponse msg) {
        // Example: 3 entitlements give FIXED_LENGTH + 3 * ENTITLEMENT_LENGTH bytes, and null gives
        // FIXED_LENGTH.
        return UnsubscribeResponseDef.FIXED_LENGTH + getNumberOfUnsubscribedEntitlements(msg) * QITCHControlMessages.ENTITLEMENT_LENGTH;
    }

    @Override
    public byte[] encode(byte[] buf, int offset, UnsubscribeResponse msg) {
        QITCH.int32(buf, offset + UnsubscribeResponseDef.CODE_OFFSET, msg.getCode());
        QITCHControlMessages.reason(buf, offset + UnsubscribeResponseDef.REASON_OFFSET, msg.getReason());
        QITCH.int32(buf, offset + UnsubscribeResponseDef.REQUEST_ID_OFFSET, msg.getRequestId());

        QITCH.int32(buf, offset + UnsubscribeResponseDef.NUMBER_OF_UNSUBSCRIBED_ENTITLEMENTS_OFFSET, getNumberOfUnsubscribedEntitlements(msg));

        encodeEntitlements(msg, offset + UnsubscribeResponseDef.FIXED_LENGTH, buf);

        return buf;
    }

    /**
     * length and encode both call this, so both use the same null-as-empty count.
     */
    protected int getNumberOfUnsubscribedEntitlements(UnsubscribeResponse msg) {
        return msg.getUnsubscribed() == null ? 0 : msg.getUnsubscribed().size();
    }

    private void encodeEntitlements(UnsubscribeResponse msg, int offset, byte[] buf) {
        if(msg.getUnsubscribed() != null){
            // A Collection has no index access, so the running index places entries in iteration
            // order.
            int i = 0;
            for(StreamEntitlement se : msg.getUnsubscribed())
                QITCHControlMessages.entitlement(buf, offset + i++ * QITCHControlMessages.ENTITLEMENT_LENGTH, se);
        }
    }
}
