/*
 * Reads an unsubscribe response: code, reason and request id, then one count and that many
 * entitlements stored after FIXED_LENGTH. The count is checked against the bytes left in the array
 * before the list is allocated. The entitlements are then read at a fixed stride into an
 * ArrayList.
 */
package com.selvevia.streamer.messages.control.qitch;

import com.selvevia.qitch.DataDecoder;
import com.selvevia.qitch.QITCH;
import com.selvevia.streamer.messages.control.StreamEntitlement;
import com.selvevia.streamer.messages.control.UnsubscribeResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class UnsubscribeResponseDecoder implements DataDecoder<UnsubscribeResponse> {
    public int type() {
        return UnsubscribeResponseDef.TYPEID;
    }

    @Override
    public UnsubscribeResponse decode(byte[] buf, int offset, int length) {
        UnsubscribeResponse msg = new UnsubscribeResponse();

        msg.setCode(QITCH.int32(buf, offset + UnsubscribeResponseDef.CODE_OFFSET));
        msg.setReason(QITCHControlMessages.reason(buf, offset + UnsubscribeResponseDef.REASON_OFFSET));
        msg.setRequestId(QITCH.int32(buf, offset + UnsubscribeResponseDef.REQUEST_ID_OFFSET));

        // The count must fit the bytes from the end of the header to the end of buf. A negative or
        // too-large value throws IllegalArgumentException before any allocation.
        int numberOfUnsubscribedEntitlements = checkCount(QITCH.int32(buf, offset + UnsubscribeResponseDef.NUMBER_OF_UNSUBSCRIBED_ENTITLEMENTS_OFFSET),
                buf.length - offset - UnsubscribeResponseDef.FIXED_LENGTH, QITCHControlMessages.ENTITLEMENT_LENGTH);

        msg.setUnsubscribed(decodeEntitlements(buf, offset + UnsubscribeResponseDef.FIXED_LENGTH, numberOfUnsubscribedEntitlements));
        return msg;
    }

    private static int checkCount(int count, int available, int size) {
        // Available bytes below zero are clamped to 0, so an array shorter than the header accepts
        // only a count of 0.
        if (count < 0 || count > Math.max(available, 0) / size)
            throw new IllegalArgumentException("Invalid element count: " + count);
        return count;
    }

    private Collection<StreamEntitlement> decodeEntitlements(byte[] buf, int offset, int numberOfEntitlements) {
        List<StreamEntitlement> entitlements = new ArrayList<StreamEntitlement>(numberOfEntitlements);
        // Entry i starts at offset + i * ENTITLEMENT_LENGTH. Since the count was checked, the last
        // entry ends within the array.
        for(int i = 0; i < numberOfEntitlements; i++)
            entitlements.add(QITCHControlMessages.entitlement(buf, offset + i * QITCHControlMessages.ENTITLEMENT_LENGTH));
        return entitlements;
    }
}
